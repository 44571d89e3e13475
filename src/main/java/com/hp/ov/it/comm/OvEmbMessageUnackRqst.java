/*
 * Carries a single message id as a request. write emits the class id 96 and then the id string,
 * while read takes back only the string. The inherited shallow clone suffices because the only
 * field is a String.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMessageUnackRqst extends OvEmbCommObject
{
   private static final int m_sClassId = 96;
   
   private String m_MsgId;
   
   public OvEmbMessageUnackRqst()
   {
   }
   
   public OvEmbMessageUnackRqst(String MsgId)
   {
      m_MsgId = MsgId;
   }
   
   public int getClassId()
   {
      return m_sClassId;
   }
   
   public String getMsgId()
   {
      return m_MsgId;
   }
   
   public void setMsgId(String MsgId)
   {
      m_MsgId = MsgId;
   }
    
     
   /**
    * Reads the id only, so the leading class id written by write must already have been consumed
    * before this is called.
    */
   public void read(OvEmbAgentInputStream in) throws IOException
   {
      m_MsgId = in.readString();
   }

   public void write(OvEmbAgentOutputStream out) throws IOException
   {
      out.writeInt(getClassId());
      out.writeString(m_MsgId);
   }
   
   public Object clone() throws CloneNotSupportedException
   {
      OvEmbMessageUnackRqst newObject = (OvEmbMessageUnackRqst) super.clone();
      return newObject;
   }
 
   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append("OvEmbMessageUnackRqst:\n");
       
      newString.append(new StringBuffer("  m_MsgId: ").append(m_MsgId).append("\n").toString());
      newString.append("\n");
      return new String(newString);
   }
   
}
