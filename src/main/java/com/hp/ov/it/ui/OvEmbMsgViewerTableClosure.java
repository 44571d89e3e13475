/*
 * Sorts the message table when a column header is clicked once. mouseClicked maps the click's x
 * position to a view column, turns its identifier into a model column, sets the sort order, column
 * and mode on the viewer table's model, sorts, then restores the cursor. Clicking the same column
 * again flips the direction; a new column always starts at -1.
 */
package com.hp.ov.it.ui;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OvEmbMsgViewerTableClosure extends MouseAdapter {

	//----------------------------------------------------------------------------------
	//  handle mouse clicks events; on a column header sorts the data
	//----------------------------------------------------------------------------------
	public void mouseClicked(MouseEvent e) {
		TableColumnModel columnModel = tableView.getColumnModel();
		
		// -1 means the click lies beyond the last column, and nothing is done.
		int UIColumn = columnModel.getColumnIndexAtX(e.getX());
		if (UIColumn == -1) {
			return;
		}
		
		TableColumn tableColumn = columnModel.getColumn(UIColumn);		
		Object columnId = tableColumn.getIdentifier();
		// Looking the column up by identifier keeps the sort on the right model column even after
		// columns are dragged into a new order.
		int column = viewerTable.m_tableModel.getColumnIndex(columnId);   
		
		if (e.getClickCount() == 1 && column != -1) {
		// set cursor to WAIT
			tableView.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		                
			if (viewerTable.lastColumn == column) {
				// Clicking column 2 three times gives -1, then 1, then -1 again; switching to
				// another column resets the order to -1.
				viewerTable.m_tableModel.sortOrder = viewerTable.m_tableModel.sortOrder * (-1); //start "UP" sort or "DOWN"
			} else {
				viewerTable.m_tableModel.sortOrder = -1; //reverse sort (>)     
			}
			viewerTable.lastColumn = column;

		    //-------------------------------------------------------
		    ///sort the table
		    //-------------------------------------------------------
			viewerTable.m_tableModel.sortColumn = column;
			// sortMode is true only while sortTableQuick runs; the header is repainted and the
			// table refreshed both before and after the sort.
			viewerTable.m_tableModel.sortMode = true;
		        
			tableView.getTableHeader().repaint();
			viewerTable.m_tableModel.refreshSortedTable();
			viewerTable.m_tableModel.sortTableQuick();
			viewerTable.m_tableModel.sortMode = false;
			tableView.getTableHeader().repaint();
			viewerTable.m_tableModel.refreshSortedTable();
		    //-------------------------------------------------------
		    // reset cursor
		    //-------------------------------------------------------
			tableView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} //end if
	} //end mouseClicked(MouseEvent e)

	OvEmbMsgViewerTableClosure( JTable tableView, OvEmbMsgViewerTable viewerTable ) 
	{
		this.tableView = tableView;
		this.viewerTable = viewerTable;
	}

	private final OvEmbMsgViewerTable viewerTable;
	private final JTable tableView;
}
