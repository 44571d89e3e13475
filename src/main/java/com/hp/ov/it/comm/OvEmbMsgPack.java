/*
 * Carries an incremental update for a message browser: the header (browser type, browser id and
 * mode byte), then deleted line ids, changed lines and new lines. On read it keeps none of the
 * lines and instead applies each one directly to the OvEmbMsgViewerTableModel held as the user
 * object, between beginUpdate and endUpdate. write serializes the three lists held in the fields
 * in the same section order. clone rebuilds those lists so the copy does not share them.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbMsgViewerTableModel;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbMsgPack extends OvEmbCommObject
{
   private static final int m_sClassId = 207;
   
   private int m_BrowType;
   private int m_BID;
   /**
    * 0 means normal and 1 means update-all, as toString labels it.
    */
   private byte m_Mode;
   /**
    * These counts are set by read from the stream. write uses the list sizes instead, so the
    * counts can differ from the lists.
    */
   private int m_NumDeleted;
   private int m_NumChanged;
   private int m_NumNew;
   private Vector m_DeletedList = new Vector();
   private Vector m_ChangedList = new Vector();
   private Vector m_NewList = new Vector();
   
   public OvEmbMsgPack()
   {
   }
   
   /**
    * The three lists are kept by reference, so the caller's later changes show through.
    */
   public OvEmbMsgPack(String Subproduct, int BrowType, int BID, byte Mode, int NumDeleted, int NumChanged,  int NumNew, Vector DeletedList, Vector ChangedList, Vector NewList)
   {
      m_BrowType = BrowType;
      m_BID = BID;
      m_Mode = Mode;
      m_NumDeleted = NumDeleted;
      m_NumChanged = NumChanged;
      m_NumNew = NumNew;
      m_DeletedList = DeletedList;
      m_ChangedList = ChangedList;
      m_NewList = NewList;
   }
   
   public int getClassId()
   {
      return m_sClassId;
   }
    
   public int getBrowType()
   {
      return m_BrowType;
   }
    
   public void setBrowType(int BrowType)
   {
      m_BrowType = BrowType;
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
   
   public void setMode (byte Mode)
   {
	   m_Mode = Mode;
   }

   public int getNumNew()
   {
      return m_NumNew;
   }
   public void setNumNew(int NumNew)
   {
      m_NumNew = NumNew;
   }
   public int getNumChanged()
   {
      return m_NumChanged;
   }
   public void setNumChanged(int NumChanged)
   {
      m_NumChanged = NumChanged;
   }
   
   public int getNumDeleted()
   {
      return m_NumDeleted;
   }
   public void setNumDeleted(int NumDeleted)
   {
      m_NumDeleted = NumDeleted;
   }
   public Vector getNewList()
   {
      return m_NewList;
   }
   
   public void setNewList(Vector NewList)
   {
      m_NewList = NewList;
   }
    
   public Vector getChangedList()
   {
      return m_ChangedList;
   }
   
   public void setChangedList(Vector ChangedList)
   {
      m_ChangedList = ChangedList;
   }
   
   public Vector getDeletedList()
   {
      return m_DeletedList;
   }
   
   public void setDeletedList(Vector DeletedList)
   {
      m_DeletedList = DeletedList;
   }
     
   /**
    * The user object must be an OvEmbMsgViewerTableModel before this is called, or the cast fails.
    * Reading starts after the class id, consumes the header, then reads three counted sections,
    * and applies each entry to the table model as soon as it is read.
    */
   public void read(OvEmbAgentInputStream in) throws IOException
   {
      m_BrowType = in.readInt();
      m_BID = in.readInt(); 
      byte Mode = in.readByte(); 
      m_Mode = Mode;
      OvEmbMsgViewerTableModel tableModel = (OvEmbMsgViewerTableModel)getUserObject();
      // Only mode 1 switches the model into update-all mode. Other values leave that setting as it
      // is.
      if(Mode == 1)
      {
      	tableModel.setUpdateAllMode(true); 
      }
      tableModel.beginUpdate();
      int classId = 0;
      int NumDeleted = in.readInt();
      m_NumDeleted = NumDeleted;
      // Collects the deleted ids so that endUpdate receives them once all sections are applied.
      Vector ids = new Vector();
      // A count of zero or less skips the section. A count of 2 reads two id strings, deletes both
      // from the model and leaves ids with two entries.
      while (NumDeleted > 0)
      {
         String deletedId = in.readString();
         tableModel.deleteElement(deletedId);
         ids.addElement(deletedId);         
         NumDeleted--;
      }
      int NumChanged = in.readInt();
      m_NumChanged = NumChanged;
      while (NumChanged > 0)
      {
    	 // Each changed line is preceded by an int that is read into classId only to move past it.
    	 // The line's fields are then read by OvEmbViewerBrowserLine.read.
    	 classId = in.readInt();
    	  OvEmbViewerBrowserLine browserLine= new OvEmbViewerBrowserLine();
          browserLine.read(in);
          tableModel.changeElement(browserLine);
          NumChanged--;
      }
      int NumNew = in.readInt();
      m_NumNew = NumNew;
      while (NumNew > 0)
      {
         // Same layout as the changed section: a leading int, then the line's fields, and the line
         // is added to the model as a new element.
         classId = in.readInt();
    	 OvEmbViewerBrowserLine browserLine= new OvEmbViewerBrowserLine();
         browserLine.read(in);
         tableModel.addNewElement(browserLine);
         NumNew--;
      }
      // endUpdate runs only after all three sections are read, and it is given the deleted ids
      // collected above.
      tableModel.endUpdate(ids);
   }

   /**
    * Writes the header, then each section as a count followed by its entries. Deleted ids are
    * strings, and changed and new entries are written by each line's own write. Counts come from
    * the list sizes, not from the Num fields.
    */
   public void write(OvEmbAgentOutputStream out) throws IOException
   {
      out.writeInt(getClassId());
      out.writeInt(m_BrowType);
      out.writeInt(m_BID); 
      out.writeByte(m_Mode); 
      // Write out the Deleted List
      out.writeInt(m_DeletedList.size());
      Enumeration enumeration = m_DeletedList.elements();
      while (enumeration.hasMoreElements())
      {
         out.writeString((String)enumeration.nextElement());
      }
      // Write out the Changed List
      out.writeInt(m_ChangedList.size());
      Enumeration enumeration1 = m_ChangedList.elements();
      while (enumeration1.hasMoreElements())
      {
         OvEmbBrowserLine item = (OvEmbBrowserLine)enumeration1.nextElement();
         item.write(out);
      }
      // Write out the New List
      out.writeInt(m_NewList.size());
      Enumeration enumeration2 = m_NewList.elements();
      while (enumeration2.hasMoreElements())
      {
         OvEmbBrowserLine item = (OvEmbBrowserLine)enumeration2.nextElement();
         item.write(out);
      }

   }

   public Object clone() throws CloneNotSupportedException
   {
      // super.clone copies the list references, so each list is rebuilt below to keep the copy
      // independent.
      OvEmbMsgPack newObject = (OvEmbMsgPack) super.clone();

       // Make a new vector for the cloned object.
      newObject.m_DeletedList = new Vector();
      // Copy each id in turn, and store it in the new vector, keeping the same
      // order as the original list.
      for (Enumeration enumeration = m_DeletedList.elements(); enumeration.hasMoreElements(); )
      {
         // Ids are Strings, which are immutable, so sharing them between the copies is enough.
         String deletedId = (String) enumeration.nextElement();
         newObject.m_DeletedList.addElement(deletedId);
      } 
      // Make a new vector for the cloned object.
      newObject.m_ChangedList = new Vector();

      for (Enumeration enumeration = m_ChangedList.elements(); enumeration.hasMoreElements(); )
      {
         OvEmbCommObject changedLine = (OvEmbCommObject) enumeration.nextElement();
         newObject.m_ChangedList.addElement(changedLine.clone());
      }
      // Make a new vector for the cloned object.
      newObject.m_NewList = new Vector();
      // Clone each object in turn, and store it in the new vector, keeping 
      // the same order as the original list.
      for (Enumeration enumeration = m_NewList.elements(); enumeration.hasMoreElements(); )
      {
         OvEmbCommObject newLine = (OvEmbCommObject) enumeration.nextElement();
         newObject.m_NewList.addElement(newLine.clone());
      }

      return newObject;
   }
 
   public String toString()
   {
      StringBuffer newString = new StringBuffer();
      newString.append("OvEmbMsgPack:\n");
      newString.append(new StringBuffer("  m_BrowType: ").append(m_BrowType).append("\n").toString());
      newString.append(new StringBuffer("  m_BID: ").append(m_BID).append("\n").toString());
      newString.append(new StringBuffer("  m_Mode: ").append(m_Mode).append(" ,0-Normal, 1-UpdateAll\n").toString());
      newString.append(new StringBuffer("  m_NumDeleted: ").append(m_NumDeleted).append("\n").toString());
      newString.append(new StringBuffer("  m_NumChanged: ").append(m_NumChanged).append("\n").toString());
      newString.append(new StringBuffer("  m_NumNew: ").append(m_NumNew).append("\n").toString());
      newString.append(new StringBuffer("  m_DeletedList: ").append(m_DeletedList).append("\n").toString());
      newString.append(new StringBuffer("  m_ChangedList: ").append(m_ChangedList).append("\n").toString());
      newString.append(new StringBuffer("  m_NewList: ").append(m_NewList).append("\n").toString());
      newString.append("\n");
      return new String(newString);
   }
   
}
