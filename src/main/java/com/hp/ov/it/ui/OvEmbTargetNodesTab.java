/*
 * Panel for editing a list of node names, starting from the names passed to the constructor. Names
 * are added from the text field, from the scoping tree selection or from the message browser
 * selection, removed through the list selection, or reset to the original list; each adding path
 * skips a name already present. m_nodesVec and the list model dlm hold the same UserObject entries
 * in the same order and each action updates both, so getNodesList can read the names from
 * m_nodesVec alone.
 */
package com.hp.ov.it.ui;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class OvEmbTargetNodesTab extends JPanel
{
  /**
   * Held by reference and only read, each time setDefaultNodes rebuilds the list.
   */
  private Vector m_originalNodes;
  /**
   * Backing list of UserObject entries, kept in step with dlm; labels stay unique because every
   * insertion checks findNodeIn first.
   */
  private Vector m_nodesVec;
  private JPanel centralJPanel;
  private JPanel westJPanel;
  private JPanel panel1;
  private JPanel panel2;
  private JPanel panel3;
  private JPanel panel4;

  class AddButtonActionListener implements ActionListener
  {
    public void actionPerformed( ActionEvent e )
    {
      String value = edit.getText();
      // An empty field adds nothing and just returns focus to the field.
      if ( value.equals( "" ) )
      {
        edit.requestFocus();
        return;
      }

      // A name already in the list is not added again, but the field is still cleared and the list
      // still scrolled to its end.
      if( !findNodeIn( m_nodesVec, value ) )
      {
        UserObject obj = new UserObject( value );
        m_nodesVec.addElement( obj );
        dlm.addElement( obj );
      }
      // Scrolls to the last entry, where new names are appended.
      m_list.ensureIndexIsVisible( dlm.size() - 1 );
      m_list.repaint();
      m_scrollPane.repaint();
      m_scrollPane.revalidate();
      edit.setText( "" );
      edit.requestFocus();
    }

  }


  class DeleteButtonActionListener implements ActionListener
  {
    public void actionPerformed( ActionEvent e )
    {
      int si[] = m_list.getSelectedIndices();

      // Walks the selected indices from the highest down so each removal leaves the lower indices
      // still valid; with rows 1 and 3 selected, removing row 1 first would shift the old row 3 to
      // row 2.
      for ( int i = si.length - 1; i >= 0; --i )
      {
        if ( si[i] >= 0 )
        {
          UserObject obj = (UserObject)dlm.getElementAt( si[i] );
          dlm.removeElementAt( si[i] );
          // Removes the first m_nodesVec entry with the same label; labels are unique, so this is
          // the entry just taken from dlm.
          for ( int ii = 0; ii < m_nodesVec.size(); ii++ )
          {
            UserObject vobj = (UserObject)m_nodesVec.elementAt( ii );
            if ( obj.equals( vobj ) )
            {
              m_nodesVec.removeElementAt( ii );
              break;
            }
          }
        }
      }

      m_list.repaint();
      m_scrollPane.repaint();
      m_scrollPane.revalidate();
    }

  }

  class GetTreeSelButtonActionListener implements ActionListener
  {
    public void actionPerformed( ActionEvent e )
    {
      OvEmbScopingArea scopingArea = OvEmbScopingArea.getInstance();
      // Each returned element is cast to String and appended to both lists unless that name is
      // already present.
      Vector treeSelection = scopingArea.getSelectedNodes( OvEmbScopingArea.TYPE_NODE, OvEmbScopingArea.MODE_LEAFS_ONLY );
      for( int i = 0; i < treeSelection.size(); i++ )
      {
        String snode = (String)treeSelection.elementAt( i );
        if( !findNodeIn( m_nodesVec, snode ) )
        {
          UserObject uo = new UserObject( snode );
          m_nodesVec.addElement( uo );
          dlm.addElement( uo );
        }
      }

      m_list.ensureIndexIsVisible( dlm.size() - 1 );
      m_list.repaint();
      m_scrollPane.repaint();
      m_scrollPane.revalidate();
    }
  }

  class GetBrwSelButtonActionListener implements ActionListener
  {
    public void actionPerformed( ActionEvent e )
    {
      // The selected message nodes are read as strings and merged the same way as tree selections,
      // skipping names already listed.
      OvEmbMsgViewLawyer lawyer = (OvEmbMsgViewLawyer)OvEmbMsgViewLawyer.getInstance();
      Vector brwNodes = lawyer.getSelectedMessageNodes();

      for( int i = 0; i < brwNodes.size(); i++ )
      {
        String snode = (String)brwNodes.elementAt( i );
        if( !findNodeIn( m_nodesVec, snode ) )
        {
          UserObject uo = new UserObject( snode );
          m_nodesVec.addElement( uo );
          dlm.addElement( uo );
        }
      }
      m_list.ensureIndexIsVisible( dlm.size() - 1 );
      m_list.repaint();
      m_scrollPane.repaint();     
      m_scrollPane.revalidate();
    }
  }

  class GetDefaultButtonActionListener implements ActionListener
  {
    public void actionPerformed( ActionEvent e )
    {
      // Discards all current entries, including manual additions, and reloads the constructor's
      // list.
      setDefaultNodes();
    }
  }

  /**
   * List entry that displays its label through toString.
   */
  class UserObject
  {
    String m_label;

    UserObject( String label )
    {
        m_label = label;
    }

    public String toString()
    {
        return ( m_label );
    }

    /**
     * Compares labels only; it takes a UserObject rather than Object, so it is reached by direct
     * calls such as the delete loop, not by Object-based lookups.
     */
    public boolean equals( UserObject obj )
    {
        if ( m_label.equals( obj.m_label ) )
            return true;
        else
            return false;
    }

  }

    private JButton m_getTreeSel = new JButton();
    private JButton m_getBrwSel = new JButton();
    private JButton m_getDefault = new JButton();
    private JButton m_delete = new JButton();
    private JButton m_add = new JButton();

    private JList m_list;
    private JScrollPane m_scrollPane;
    private DefaultListModel dlm;

    private JLabel label1 = new JLabel();
    private JTextField edit;

    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    private GridBagLayout gridBagLayout5 = new GridBagLayout();
    private GridBagLayout gridBagLayout6 = new GridBagLayout();
    private GridBagLayout gridBagLayout7 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();

    public OvEmbTargetNodesTab( Vector originalNodes )
    {
        m_originalNodes = originalNodes;
        m_nodesVec = new Vector();
        edit = new JTextField();
        dlm = new DefaultListModel();

        centralJPanel = new JPanel();
        westJPanel = new JPanel();
        panel1 = new JPanel();
        panel2 = new JPanel();
        panel3 = new JPanel();
        panel4 = new JPanel();

        // Init must run after dlm, edit and the panels exist, since it wires them into the layout.
        Init();
    }

    private void Init()
    {
        m_add.addActionListener( new AddButtonActionListener() );
        m_delete.addActionListener( new DeleteButtonActionListener() );
        m_getTreeSel.addActionListener( new GetTreeSelButtonActionListener() );
        m_getBrwSel.addActionListener( new GetBrwSelButtonActionListener() );
        m_getDefault.addActionListener( new GetDefaultButtonActionListener() );

        // The list views dlm directly, so adding to or removing from dlm updates the display.
        m_list = new JList( dlm  );

        m_scrollPane = new JScrollPane( m_list );

        centralJPanel.setLayout( gridBagLayout3 );
        panel1.setLayout( new BorderLayout() );
        panel2.setLayout( gridBagLayout1 );
        panel3.setLayout( gridBagLayout5 );
        panel4.setLayout( gridBagLayout4 );

        // Button and label texts come from the ms_CstmAppBundle resource bundle by key.
        m_getTreeSel.setText( OvEmbResourceBundles.ms_CstmAppBundle.getString( "GET_TREE_SELECTIONS" ) );
        m_getBrwSel.setText( OvEmbResourceBundles.ms_CstmAppBundle.getString( "GET_BROWSER_SELECTIONS" ) );
        m_getDefault.setText( OvEmbResourceBundles.ms_CstmAppBundle.getString( "GET_DEFAULT" ) );
        m_delete.setText( OvEmbResourceBundles.ms_CstmAppBundle.getString( "DELETE_BTN" ) );
        m_add.setText( OvEmbResourceBundles.ms_CstmAppBundle.getString( "ADD_BTN" ) );
        label1.setText( OvEmbResourceBundles.ms_CstmAppBundle.getString( "ADDITIONAL_NODE" ) );
        westJPanel.setLayout( gridBagLayout6 );
        this.setLayout( gridBagLayout7 );

        panel2.add( label1, new OvEmbGridBagConstraints( 0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0 ) );
        panel2.add( edit, new OvEmbGridBagConstraints( 0, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 300, 0 ) );

        centralJPanel.add( m_scrollPane, new OvEmbGridBagConstraints( 0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 13, 0, 5), 0, 0 ) );
        centralJPanel.add( panel2, new OvEmbGridBagConstraints( 0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 13, 0, 5), 0, 50 ) );

        panel3.add( m_getTreeSel, new OvEmbGridBagConstraints( 0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0 ) );
        panel3.add( m_getBrwSel, new OvEmbGridBagConstraints( 0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0 ) );
        panel3.add( m_getDefault, new OvEmbGridBagConstraints( 0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0 ) );
        westJPanel.add( panel3, new OvEmbGridBagConstraints( 0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 50, 0 ) );
        panel4.add( m_delete, new OvEmbGridBagConstraints( 0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0 ) );
        panel4.add( m_add, new OvEmbGridBagConstraints( 0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0 ) );
        westJPanel.add( panel4, new OvEmbGridBagConstraints( 0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 50, 0 ) );

        this.add( westJPanel, new OvEmbGridBagConstraints( 1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 13, 0), 0, 0 ) );
        this.add( centralJPanel, new OvEmbGridBagConstraints( 0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 13, 0), 0, 0 ) );

        // Loading the defaults comes last because setDefaultNodes scrolls and repaints m_list and
        // m_scrollPane, which are created above.
        setDefaultNodes();
    }

  private void setDefaultNodes()
  {
    // Both lists are cleared together to keep them in step; duplicates within the original list
    // are dropped, keeping the first occurrence.
    dlm.removeAllElements();
    m_nodesVec.removeAllElements();


    for( int i = 0; i < m_originalNodes.size(); i++ )
    {
      String snode = (String)m_originalNodes.elementAt( i );
      if( !findNodeIn( m_nodesVec, snode ) )
      {
        UserObject uo = new UserObject( snode );
        m_nodesVec.addElement( uo );
        dlm.addElement( uo );
      }
    }

    m_list.ensureIndexIsVisible( dlm.size() - 1 );
    m_list.repaint();
    m_scrollPane.repaint();
    m_scrollPane.revalidate();
  }

    public Vector getNodesList()
    {
        // Builds a new Vector of label strings in list order, so callers changing it do not affect
        // the tab.
        Vector result = new Vector();
        for( int i = 0; i < m_nodesVec.size(); i++ )
        {
            UserObject uo = (UserObject)m_nodesVec.elementAt( i );
            result.addElement( uo.toString() );
        }

        return result;
    }

    private boolean findNodeIn( Vector list, String item )
    {
        // Linear scan comparing the item with each entry's label; returns true on the first match,
        // and false for an empty list or no match.
        boolean result = false;
        for( int i = 0; i < list.size(); i++ )
            if( item.equals( ((UserObject)list.elementAt( i )).m_label ) )
                return true;
                
        return result;
    }

}
