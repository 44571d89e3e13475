/*
 * Carries one severity value for a message group. write emits class id 201 and the severity int,
 * and read takes back the int alone, beginning after the class id. With a single int field the
 * inherited shallow clone copies everything.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMsgGrpSummary extends OvEmbCommObject
{
   private static final int m_sClassId = 201;
   
   private int m_Severity;
   
   public OvEmbMsgGrpSummary()
   {
   }
   
   public OvEmbMsgGrpSummary(int Severity)
   {
      m_Severity = Severity;
   }
   
   public int getClassId()
   {
      return m_sClassId;
   }
    
   public int getSeverity()
   {
      return m_Severity;
   }
   
   public void setSeverity(int Severity)
   {
      m_Severity = Severity;
   }
   
   /**
    * read and write must keep the same single-int layout, or the stream falls out of step for
    * whatever follows.
    */
   public void read(OvEmbAgentInputStream in) throws IOException
   {
      m_Severity = in.readInt();
   }

   public void write(OvEmbAgentOutputStream out) throws IOException
   {
      out.writeInt(getClassId());
      out.writeInt(m_Severity); 
   }

   public Object clone() throws CloneNotSupportedException
   {
      OvEmbMsgGrpSummary newObject = (OvEmbMsgGrpSummary) super.clone();
      return newObject;
   }
   
   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append("OvEmbMsgGrpSummary:\n");
      
      newString.append(new StringBuffer("  m_Severity: ").append(m_Severity).append("\n").toString());
      newString.append("\n");
      return new String(newString);
   }
   
}
