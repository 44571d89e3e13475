/*
 * Requests a pack of browser updates, naming the browser type, a browser id, a mode, an upper
 * limit and a sequence number. write emits class id 79 followed by those five fields in that
 * order, with the mode as a single byte. read restores them in the same order, starting after the
 * class id. All fields are primitives, so the inherited shallow clone copies them fully.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMsgPackRqst extends OvEmbCommObject
{
   private static final int m_sClassId = 79;
  
   private int m_BrowType;
   private int m_BID;
   /**
    * As toString labels it, 0 means normal and 1 means update-all.
    */
   private byte m_Mode;
   private int m_AtMost;
   private int m_SeqNum;
   
   public OvEmbMsgPackRqst()
   {
   }
   
   public OvEmbMsgPackRqst(int BrowType, int BID, byte Mode, int AtMost, int SeqNum)
   {
      m_BID = BID;
      m_BrowType = BrowType;
      m_Mode = Mode;
      m_AtMost = AtMost ;
      m_SeqNum = SeqNum;
   }
  
   public int getBrowType() 
   {
	   return m_BrowType;
   }
   public void setBrowType(int BrowType) 
   {
	   m_BrowType = BrowType;
   } 
   
   public int getClassId()
   {
      return m_sClassId;
   }
   
   public int getBID()
   {
      return m_BID;
   }
   
   public void setBID(int BID)
   {
      m_BID = BID;
   }
   
   public byte getMode()
   {
      return m_Mode;
   }
   
   public void setMode(byte Mode)
   {
      m_Mode = Mode;
   }
   
   public int getAtMost()
   {
      return m_AtMost;
   }
   public void setAtMost(int AtMost)
   {
      m_AtMost = AtMost;
   }
   
   public int getSeqNum()
   {
      return m_SeqNum;
   }
   public void setSeqNum(int SeqNum)
   {
      m_SeqNum = SeqNum;
   }
  
   /**
    * The mode is read as one byte between ints, so this order must match write exactly or every
    * later field is misread.
    */
   public void read(OvEmbAgentInputStream in) throws IOException
   {
      m_BrowType = in.readInt();
	  m_BID = in.readInt();
      m_Mode = in.readByte();
      m_AtMost = in.readInt();
      m_SeqNum = in.readInt();
   }

   public void write(OvEmbAgentOutputStream out) throws IOException
   {
      out.writeInt(getClassId());
      out.writeInt(m_BrowType);
      out.writeInt(m_BID);
      out.writeByte(m_Mode);
      out.writeInt(m_AtMost);
      out.writeInt(m_SeqNum);

   }

   public Object clone() throws CloneNotSupportedException
   {
      OvEmbMsgPackRqst newObject = (OvEmbMsgPackRqst) super.clone();
      return newObject;
   }
   
   /**
    * The browser type is left out of this text.
    */
   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append("OvEmbMsgPackRqst:\n");
      
      newString.append(new StringBuffer("  m_BID: ").append(m_BID).append("\n").toString());
      newString.append(new StringBuffer("  m_Mode: ").append(m_Mode).append(" ,0-Normal, 1-UpdateAll\n").toString());
      newString.append(new StringBuffer("  m_AtMost: ").append(m_AtMost).append("\n").toString());
      newString.append(new StringBuffer("  m_SeqNum: ").append(m_SeqNum).append("\n").toString());
      newString.append("\n");
      return new String(newString);
   }
   
}
