/*
 * Builds a filter tab with two parts: a tree of check boxes for node groups and message groups,
 * and a list of application and object names. The tree root has two branches, the node tree first
 * and the message group tree second. Most code finds a branch by its position among the root's
 * children, so that order must hold. Mouse clicks, the Get button and setNodes/setMsgGrps tick
 * boxes in the tree, and getNodes/getMsgGrps read them back. The Add and Delete buttons keep
 * m_aAndo and the list model dlm in step, and getApplications/getObjects read them by type.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbMsgGrp;
import com.hp.ov.it.comm.OvEmbNodeGrp;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbFilterMsgsFilterOnSymbolsTab extends JPanel
{
    /**
     * Holds the entered UserObject entries in the same order as dlm. Every add and delete changes
     * both, and getApplications/getObjects read only this vector.
     */
    private Vector m_aAndo;
    private Vector m_cbNodes;
    private Vector m_cbMsgGrps;

    private JPanel northJPanel;
    private JPanel northLeftJPanel;
    private JPanel southJPanel;
    private JCheckBox m_onSelectedSymbols;
    private JScrollPane panel1;
    private JPanel leftspanel;
    private JPanel rightspanel;
    private JPanel panelnr;
    private JPanel northRightJPanel;
    private JCheckBox m_onApplicationOrObjectMessageAttribute;
    private JPanel panel21;
    private JPanel panel211;
    private JPanel panel2;

    /**
     * Toggles tree check boxes on click. Renderer components only paint and get no events, so the
     * tree's mouse listener has to flip the stored JCheckBox itself.
     */
    static class MouseActionListener extends MouseAdapter
    {
        /**
         * The owning tab. The class is static, so tree, top, panel1 and m_onSelectedSymbols are
         * all reached through this reference.
         */
        private OvEmbFilterMsgsFilterOnSymbolsTab outer;

         public void mouseClicked(MouseEvent e)
         {
            // getRowForLocation returns -1 when the click is not on a row, which is why the path
            // is used only after that check.
            int selRow = outer.tree.getRowForLocation(e.getX(), e.getY());
            TreePath selPath = outer.tree.getPathForLocation(e.getX(), e.getY());
            if(selRow != -1)
            {
                 DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)selPath.getLastPathComponent();
                 MyUserObject cb =(MyUserObject)dmtn.getUserObject();
                 // The root carries type -1 and no check box, so clicks on it are ignored.
                 if(cb.m_type != -1)
                 {
                   cb.m_checkbox.setSelected(
                            ! cb.m_checkbox.isSelected());
                   // With the default tree model this stores cb back on the node and fires a
                   // change event, so the clicked row repaints with its new check state.
                   outer.tree.getModel().valueForPathChanged(selPath,cb);
                   if(!dmtn.isLeaf())
                   {
                     Enumeration children = dmtn.children();
                     while (children.hasMoreElements())
                     {
                       DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
                       // Pushes the clicked node's new state to every node below it, so a group
                       // and all its members always end up matching after a click.
                       outer.setSelectedBelow(child,cb.m_checkbox.isSelected());
                      }
                  }
               // Only ticking cascades upward: it turns on the "selected symbols" option and the
               // branch header. Unticking leaves both as they are.
               if(cb.m_checkbox.isSelected())
               {
                   outer.m_onSelectedSymbols.setSelected(true);
                   if((cb.m_type == OvEmbFilterMsgsFilterOnSymbolsTab.NODE_GRPS) ||
                      (cb.m_type == OvEmbFilterMsgsFilterOnSymbolsTab.NODE))
                   {
                       // The node branch header is always the root's first child. After this step
                       // cb points at it, and its type is NODE_GRPS or NODE, never MSG_GRPS, so
                       // the next test is skipped.
                       Enumeration enodes = outer.top.children();
                       DefaultMutableTreeNode topNode = (DefaultMutableTreeNode)enodes.nextElement();
                       cb = (MyUserObject)topNode.getUserObject();
                       cb.m_checkbox.setSelected(true);
                   }
                   if(cb.m_type == OvEmbFilterMsgsFilterOnSymbolsTab.MSG_GRPS)
                   {
                       // The message group header is the root's second child, so the first
                       // nextElement result is thrown away.
                       Enumeration emsggrps = outer.top.children();
                       DefaultMutableTreeNode topMsgGrps = (DefaultMutableTreeNode)emsggrps.nextElement();
                       topMsgGrps = (DefaultMutableTreeNode)emsggrps.nextElement();
                       cb = (MyUserObject)topMsgGrps.getUserObject();
                       cb.m_checkbox.setSelected(true);
                   }
               }
               outer.panel1.revalidate();
           }
       }
    }

    /**
     * Ties the listener to the panel it serves. Init passes this right after the tree is built.
     */
    MouseActionListener(OvEmbFilterMsgsFilterOnSymbolsTab outer)
    {
        this.outer = outer;
    }
}

   /**
    * Replaces the tree selection with every node and message group the scoping area reports as
    * selected. setNodes and setMsgGrps only tick boxes, so boxes already ticked stay ticked.
    */
   class GetButtonActionListener implements ActionListener
     {
       public void actionPerformed(ActionEvent e)
       {
         setNodes(OvEmbScopingArea.getInstance().getSelectedNodes(OvEmbScopingArea.TYPE_ALL_NODES,OvEmbScopingArea.MODE_ALL_ITEMS));
         setMsgGrps(OvEmbScopingArea.getInstance().getSelectedMsgGrps(OvEmbScopingArea.MODE_ALL_ITEMS));
       }
     }

   class AddButtonActionListener implements ActionListener
     {
       public void actionPerformed(ActionEvent e)
       {
         // An empty entry is refused: focus goes back to the text field and nothing is added.
         String value = edit.getText();
         int index = m_combo.getSelectedIndex();
         if(value.equals(""))
         {
            edit.requestFocus();
            return;
         }

         // Any added entry turns on the application-or-object filter option.
         m_onApplicationOrObjectMessageAttribute.setSelected(true);

         // The combo box index doubles as the type. Init adds APPLICATION then OBJECT, so index 0
         // and 1 line up with the constants of the same value.
         UserObject obj = new UserObject(value,index);
         m_aAndo.addElement(obj);
         dlm.addElement(obj);
         // Scrolls the list so the entry just added at the end is visible.
         m_list.ensureIndexIsVisible(dlm.size() - 1);
         m_list.repaint();
         m_panel.repaint();
         m_panel.revalidate();
         edit.setText("");
         edit.requestFocus();
       }
     }

   class DeleteButtonActionListener implements ActionListener
   {
     public void actionPerformed(ActionEvent e)
     {
         int[] indices = m_list.getSelectedIndices();
         // Removes from the highest selected index down so earlier indices stay valid. For
         // example, with selection [1,3], removing 1 first would shift the old entry 3 to index 2.
         for(int i = indices.length - 1;i >= 0;i--)
         {
            if(indices[i] >= 0)
            {
               UserObject obj = (UserObject)dlm.getElementAt(indices[i]);
               dlm.removeElementAt(indices[i]);

               // Removes only the first matching entry from m_aAndo, keeping it in step with the
               // single element just taken out of dlm.
               for(int ii = 0;ii < m_aAndo.size();ii++)
               {
                  UserObject vobj = (UserObject)m_aAndo.elementAt(ii);
                  if(obj.equals(vobj))
                  {
                     m_aAndo.removeElementAt(ii);
                     break;
                  }
               }
            }
         }

         // Once no entries remain, the application-or-object filter option is turned off.
         if(m_aAndo.size() == 0)
             m_onApplicationOrObjectMessageAttribute.setSelected(false);
         m_list.repaint();
         m_panel.repaint();
         m_panel.revalidate();
     }
   }

   /**
    * One list entry: a text value plus whether it names an application or an object.
    */
   class UserObject
   {
      String m_label;
      int m_type; // 0 == application 1 == object

      UserObject(String label,int type)
      {
         m_label = label;
         m_type = type;
      }

      public String toString()
      {
         return m_label;
      }

      /**
       * An overload taking UserObject, not Object. Labels are compared with ==, so a match needs
       * the same String instance and the same type, which holds for the object fetched from dlm in
       * the delete listener.
       */
      public boolean equals(UserObject obj)
      {
         if(m_label == obj.m_label &&
            m_type  == obj.m_type)
            return true;
         else
            return false;
      }
   }

   /**
    * Draws a list row as a type caption followed by the entry text, rebuilding its child labels on
    * each call.
    */
   static class ListElementRenderer extends JPanel implements ListCellRenderer
   {
     private OvEmbFilterMsgsFilterOnSymbolsTab outer;
     String [] slabels;

     ListElementRenderer(OvEmbFilterMsgsFilterOnSymbolsTab outer)
     {
        this.outer = outer;
        // Indexed by the APPLICATION and OBJECT constants, so an entry's m_type picks its caption
        // directly.
        slabels = new String[2];
        slabels[OvEmbFilterMsgsFilterOnSymbolsTab.APPLICATION] =
        OvEmbResourceBundles.ms_FilterMsgsBundle.getString("APPLICATION");
        // The object caption is padded with trailing spaces.
        slabels[OvEmbFilterMsgsFilterOnSymbolsTab.OBJECT] =
        OvEmbResourceBundles.ms_FilterMsgsBundle.getString("OBJECT") +
          "         ";
     }

     public Component getListCellRendererComponent(JList list,Object value,int modelIndex,
        boolean isSelected, boolean cellHasFocus)
     {
         this.removeAll();
         this.setLayout(new GridBagLayout());
          if(modelIndex != -1)
          {
             // Reads the entry from the shared list model by index rather than from value. An
             // index of -1 leaves the row empty.
             UserObject uo = (UserObject)outer.dlm.elementAt(modelIndex);
             JLabel label = new JLabel(uo.m_label,JLabel.CENTER);
             this.add(new JLabel(slabels[uo.m_type],JLabel.CENTER),
                 new OvEmbGridBagConstraints(0,0,1,1,0,0,
                  GridBagConstraints.WEST,GridBagConstraints.NONE,
                  new Insets(0,2,0,0),0,0));
             this.add(label,
                 new OvEmbGridBagConstraints(1,0,2,1,1,0,
                 GridBagConstraints.WEST,GridBagConstraints.BOTH,
                 new Insets(0,5,0,0),0,0));
          }

          if(isSelected)
          {
            // Selected rows use the system highlight colour. Other rows take the list's background
            // so the panel blends in.
            this.setBackground(SystemColor.controlHighlight);
          }
          else
          {
            setBackground(outer.m_list.getBackground());
          }

          return this;
     }
    }
    /**
     * User object of every tree node. m_host is used for matching in the node branch and m_label
     * in the message group branch. Type -1 marks the root, which has a null check box.
     */
    class MyUserObject
    {
      JCheckBox m_checkbox;
      String m_label;
      String m_host;
      int m_type;

      MyUserObject(JCheckBox cb,String label,String host, int type)
      {
        m_checkbox = cb;
        m_label = label;
        m_host = host;
        m_type = type;
      }
      /**
       * Equal when label text and type match. The host and check box are ignored.
       */
      public boolean equals(MyUserObject obj)
      {
        if(m_label.equals(obj.m_label)&&
           m_type == obj.m_type )
           return true;
        else
           return false;
      }
    }

    /**
     * Draws a tree row as the node's own check box plus a label with an icon chosen by type.
     */
    static class TreeElementRenderer extends JPanel implements TreeCellRenderer
    {

    private OvEmbFilterMsgsFilterOnSymbolsTab outer;
    ImageIcon [] icons;

    TreeElementRenderer(OvEmbFilterMsgsFilterOnSymbolsTab outer)
    {
      this.outer = outer;
      // Indexed by NODE_GRPS, NODE and MSG_GRPS (0, 1, 2), matching the m_type values of all
      // non-root nodes.
      icons = new ImageIcon[3];
      icons[OvEmbFilterMsgsFilterOnSymbolsTab.NODE_GRPS] = OvEmbApplet.getInstance().loadImageIcon("nodegrp.16.gif");
      icons[OvEmbFilterMsgsFilterOnSymbolsTab.NODE] = OvEmbApplet.getInstance().loadImageIcon("node.16.gif");
      icons[OvEmbFilterMsgsFilterOnSymbolsTab.MSG_GRPS] = OvEmbApplet.getInstance().loadImageIcon("msggroup.16.gif");
    }

    public Component getTreeCellRendererComponent(JTree tree,Object value,boolean selected,
            boolean expanded, boolean leaf,int row,boolean hasFocus)
    {
        this.removeAll();
        this.setLayout(new GridBagLayout());
        MyUserObject uo = (MyUserObject)((DefaultMutableTreeNode)value).getUserObject();
        JLabel label = new JLabel(uo.m_label, JLabel.LEFT);
        // The root (type -1) gets only its caption: no check box and no icon.
        if(uo.m_type != -1)
        {
           // Adds the check box stored in the node's user object, so the painted tick always
           // matches the state the mouse listener and setters changed.
           this.add(uo.m_checkbox,
                new OvEmbGridBagConstraints(0,0,1,1,1,0,
                  GridBagConstraints.WEST,GridBagConstraints.BOTH,
                  new Insets(0,7,0,0),0,0));
           label.setIcon(icons[uo.m_type]);
        }
        this.add(label,
                new OvEmbGridBagConstraints(1,0,1,1,1,0,
                 GridBagConstraints.WEST,GridBagConstraints.BOTH,
                 new Insets(0,0,0,0),0,0));

        this.setBackground(tree.getBackground());

        return this;
    }
    }



  private JButton m_delete = new JButton();
  private JButton m_add = new JButton();
  private JButton m_get = new JButton();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private JComboBox m_combo;
  private JTextField edit;
  private GridBagLayout gridBagLayout5 = new GridBagLayout();
  private GridBagLayout gridBagLayout6 = new GridBagLayout();
  private GridBagLayout gridBagLayout7 = new GridBagLayout();
  private GridBagLayout gridBagLayout8 = new GridBagLayout();
  private GridBagLayout gridBagLayout9 = new GridBagLayout();
  private GridBagLayout gridBagLayout10 = new GridBagLayout();
  private GridBagLayout gridBagLayout11 = new GridBagLayout();
  private GridBagLayout gridBagLayout12 = new GridBagLayout();
  private JTree tree;
  private JPanel panel3;
  private JList m_list;
  private JScrollPane m_panel; //used for a scroll.
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  private BorderLayout borderLayout1 = new BorderLayout();
  private BorderLayout borderLayout2 = new BorderLayout();
  private BorderLayout borderLayout3 = new BorderLayout();
  private DefaultListModel dlm;
  private DefaultMutableTreeNode top;
  private Vector rezNodes ; // used temporarily by getNodes() and setNodes(Vector)
  private Vector rezMsgGrps ;  // used temporarily by getMsgGrps() and setMsgGrps(Vector)
  private boolean btopNodes; //used to initialize the top node from the tree when reading the nodes
  private boolean btopMsgGrps; //used to initialize the top Msg from the tree when reading the message groups

  /**
   * List entry types. Both the combo box order and the ListElementRenderer captions depend on
   * these values being 0 and 1.
   */
  public static final int APPLICATION = 0;
  public static final int OBJECT = 1;

  /**
   * Tree node types, also used as indices into the TreeElementRenderer icon array.
   */
  public static final int NODE_GRPS = 0;
  public static final int NODE = 1;
  public static final int MSG_GRPS = 2;

  public OvEmbFilterMsgsFilterOnSymbolsTab()
  {
    setDoubleBuffered(true);
    dlm = new DefaultListModel();
    m_aAndo = new Vector();
    m_cbNodes = new Vector();
    m_cbMsgGrps = new Vector();
    m_onSelectedSymbols = new JCheckBox();
    m_onApplicationOrObjectMessageAttribute = new JCheckBox();
    m_combo = new JComboBox();
    edit = new JTextField();
    northJPanel = new JPanel();
    northLeftJPanel = new JPanel();
    southJPanel = new JPanel();
    leftspanel = new JPanel();
    rightspanel = new JPanel();
    panelnr = new JPanel();
    northRightJPanel = new JPanel();
    panel21 = new JPanel();
    panel211 = new JPanel();
    panel2 = new JPanel();
    panel3 = new JPanel();
    // Init runs last because it wires up and lays out the components created above.
    Init();
  }

  private void Init()
  {
   // Listeners are attached before the tree and list are built. They read fields only when fired,
   // so this order is harmless.
   m_add.addActionListener(new AddButtonActionListener());
   m_delete.addActionListener(new DeleteButtonActionListener());
   m_get.addActionListener(new GetButtonActionListener());

    m_delete.setText(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("BUTTON_DELETE"));
    m_add.setText(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("BUTTON_ADD"));
    m_get.setText(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("BUTTON_GET"));

    // The list and m_aAndo share entries through dlm, and the renderer reads rows back from dlm by
    // index.
    m_list = new JList(dlm);
    m_list.setCellRenderer(new ListElementRenderer(this));
    this.setLayout(gridBagLayout8);
    northJPanel.setLayout(gridBagLayout9);
    northLeftJPanel.setLayout(gridBagLayout7);
    southJPanel.setLayout(gridBagLayout6);
    panel211.setLayout(gridBagLayout3);
    panel2.setLayout(gridBagLayout1);
    panel21.setLayout(gridBagLayout4);
    panel3.setLayout(borderLayout3);
    panelnr.setLayout(gridBagLayout10);
    northRightJPanel.setLayout(gridBagLayout11);

   //read nodes, message groups
    OvEmbNodeGrp nodes = OvEmbScopingArea.getInstance().getNodes();
    OvEmbMsgGrp msggrps = OvEmbScopingArea.getInstance().getMsgGrps();

    String s = OvEmbResourceBundles.ms_FilterMsgsBundle.getString("SYMBOLS");
    // The root uses type -1 and a null check box. This is how the mouse listener and renderer tell
    // it apart.
    top = new DefaultMutableTreeNode(new MyUserObject(null,s,null,-1));

    // The node tree must be added before the message group tree: every lookup takes the root's
    // first child as nodes and its second as message groups.
    top = addNodeGrp(top,nodes);
    top = addMsgGrp(top,msggrps);
    tree = new JTree(top);
    tree.setCellRenderer(new TreeElementRenderer(this));

    // Clicks reach the check boxes only through this listener, so the tree depends on it to
    // respond to the user.
    OvEmbFilterMsgsFilterOnSymbolsTab.MouseActionListener ml = new OvEmbFilterMsgsFilterOnSymbolsTab.MouseActionListener(this);
    tree.addMouseListener(ml);

    panel1 = new JScrollPane(tree);
    m_panel = new JScrollPane(m_list);

    this.panelnr.add(m_get,new OvEmbGridBagConstraints(0,0,1,1,0,1,
        GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
        new Insets(0,0,0,13),0,0));
    this.northRightJPanel.add(panelnr,new OvEmbGridBagConstraints(0,0,1,1,0,1,
        GridBagConstraints.SOUTH,GridBagConstraints.BOTH,
        new Insets(0,0,0,0),0,0));
    m_onSelectedSymbols.setText(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("ON_SELECTED_SYMBOLS"));
    m_combo.addItem(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("APPLICATION"));
    m_combo.addItem(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("OBJECT"));
    leftspanel.setLayout(gridBagLayout5);
    rightspanel.setLayout(gridBagLayout2);

    m_onApplicationOrObjectMessageAttribute.setText(
               OvEmbResourceBundles.ms_FilterMsgsBundle.getString("ON_APPLICATION_OR_OBJECT_MESSAGE_ATTRIBUTE"));
    // The tree scroll pane sits under the "selected symbols" check box, indented by the 40-pixel
    // left inset.
    northLeftJPanel.add(panel1,
        new OvEmbGridBagConstraints(0,1,2,1,1,1,
        GridBagConstraints.CENTER,GridBagConstraints.BOTH,
        new Insets(9,40,0,0),0,0));
    northLeftJPanel.add(m_onSelectedSymbols,
        new OvEmbGridBagConstraints(0,0,1,1,0,0,
        GridBagConstraints.CENTER,GridBagConstraints.NONE,
        new Insets(9,9,0,0),0,0));
    // The negative vertical padding of -90 shrinks the preferred height of both top panels, and
    // the bottom panel gets +120.
    northJPanel.add(northLeftJPanel,
        new OvEmbGridBagConstraints(0,0,1,1,1,1,
        GridBagConstraints.CENTER,GridBagConstraints.BOTH,
        new Insets(0,0,1,0),0,-90));
   northJPanel.add(northRightJPanel,
        new OvEmbGridBagConstraints(1,0,1,1,0,1,
        GridBagConstraints.CENTER,GridBagConstraints.BOTH,
        new Insets(0,40,1,0),0,-90));

    this.add(northJPanel,
        new OvEmbGridBagConstraints(0,0,1,1,1,1,
        GridBagConstraints.CENTER,GridBagConstraints.BOTH,
        new Insets(0,0,0,0),0,0));
    leftspanel.add(m_onApplicationOrObjectMessageAttribute,
         new OvEmbGridBagConstraints(0,0,1,1,0,0,
        GridBagConstraints.WEST,GridBagConstraints.NONE,
        new Insets(9,9,0,0),0,0));
    // Combo box and text field share one row under the entry list. The ipadx values of 30 and 243
    // widen their preferred sizes.
    panel211.add(m_combo,
         new OvEmbGridBagConstraints( 0,0,1,1,1,0,
        GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
        new Insets(5,0,5,0),30,0));
    panel211.add(edit,
         new OvEmbGridBagConstraints(1,0,1,1,1,0,
        GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
        new Insets(5,9,5,0),243,0));
    panel21.add(m_panel,
         new OvEmbGridBagConstraints( 0,0,1,1,1,1,
        GridBagConstraints.CENTER,GridBagConstraints.BOTH,
        new Insets(0,0,7,0),0,-50));
    panel21.add(panel211,
         new OvEmbGridBagConstraints( 0,1,1,1,1,1,
        GridBagConstraints.CENTER,GridBagConstraints.BOTH,
        new Insets(0,0,0,0),0,10));
    leftspanel.add(panel21,new OvEmbGridBagConstraints( 0,1,1,1,1,1,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(0,40,0,0),0,0));
    // Delete sits above Add in one column, anchored at the bottom of the right-hand panel.
    panel2.add(m_delete,
         new OvEmbGridBagConstraints( 0,0,1,1,0,1,
         GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
         new Insets(0,0,0,0),0,0));
    panel2.add(m_add,
         new OvEmbGridBagConstraints( 0,1,1,1,0,1,
         GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
         new Insets(0,0,0,0),0,0));
    rightspanel.add(panel2,
         new OvEmbGridBagConstraints( 0,0,1,1,1,1,
         GridBagConstraints.SOUTH,GridBagConstraints.BOTH,
         new Insets(0,0,0,0),0,0));
    southJPanel.add(rightspanel,
         new OvEmbGridBagConstraints( 1,0,1,1,1,1,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(7,0,3,3),80,0));
    southJPanel.add(leftspanel,
         new OvEmbGridBagConstraints( 0,0,1,1,1,1,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(0,0,0,0),0,0));
    this.add(southJPanel,
         new OvEmbGridBagConstraints( 0,1,1,1,1,1,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(0,0,7,0),0,120));
   }

  /**
   * Sets state on dmtn and its whole subtree. The recursion passes on the box's new value, so
   * every descendant ends up matching state.
   */
  private void setSelectedBelow(DefaultMutableTreeNode dmtn,boolean state)
  {
    MyUserObject cb = (MyUserObject)dmtn.getUserObject();
    if(cb.m_type != -1)
    {
       cb.m_checkbox.setSelected(state);
    }
    if(! dmtn.isLeaf())
    {
      Enumeration children = dmtn.children();
      while (children.hasMoreElements())
      {
         DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
         setSelectedBelow(child,cb.m_checkbox.isSelected());
      }
    }
  }

  public boolean getOnSelectedSymbols()
  { return (m_onSelectedSymbols.isSelected());}
  public void setOnSelectedSymbols(boolean state)
  { m_onSelectedSymbols.setSelected(state); }
  public boolean getOnApplicationOrObjectMessageAttribute()
  { return (m_onApplicationOrObjectMessageAttribute.isSelected());}
  public void setOnApplicationOrObjectMessageAttribute(boolean state)
  { m_onApplicationOrObjectMessageAttribute.setSelected(state); }

  /**
   * Collects the hosts of ticked nodes, or an empty vector when the node branch header is not
   * ticked. The header itself is never added, only nodes below it.
   */
  public Vector getNodes()
  {
     rezNodes = new Vector();
     //first get the top node of the tree
     Enumeration enodes = top.children();
     DefaultMutableTreeNode topNode = (DefaultMutableTreeNode)enodes.nextElement();
     MyUserObject cb = (MyUserObject)topNode.getUserObject();
     if(cb.m_checkbox.isSelected()) {
       Enumeration children = topNode.children();
       while (children.hasMoreElements()) {
         DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
         // checkNodes stops at the first ticked node on each path. A ticked group therefore adds
         // only its own host, not those of its members.
         checkNodes(child);
       }
     }
     return rezNodes;
  }

  public void setNodes(Vector vec)
  {
     // The caller's vector is kept as is and read during the walk below.
     rezNodes= vec;
     Enumeration enodes = top.children();
     DefaultMutableTreeNode topNode = (DefaultMutableTreeNode)enodes.nextElement();
     // Cleared so that the first match in this call ticks the branch header and the "selected
     // symbols" option once.
     btopNodes  = false;
     setSelectedNodes(topNode);
     tree.repaint();
  }
  /**
   * Walks dmtn's subtree, ticking each node whose host equals a string in rezNodes, along with
   * everything below it. Boxes are only ever set to true here.
   */
  private void setSelectedNodes(DefaultMutableTreeNode dmtn)
  {
     MyUserObject cb =(MyUserObject)dmtn.getUserObject();
     for(int i=0;i<rezNodes.size();i++)
     {
        String temp = (String) rezNodes.elementAt(i);
        // Host comparison: a node with a null m_host cannot be matched this way.
        if(cb.m_host.equals(temp)) {
           cb.m_checkbox.setSelected(true);
           setSelectedBelow(dmtn,true);
           if(! btopNodes)   {
             //set the topnode on true
             btopNodes = true;
             m_onSelectedSymbols.setSelected(true);
             Enumeration enodes = top.children();
             DefaultMutableTreeNode topNode = (DefaultMutableTreeNode)enodes.nextElement();
             cb = (MyUserObject)topNode.getUserObject();
             cb.m_checkbox.setSelected(true);
           }
           // One matching string is enough. Children are still visited below, whether or not this
           // node matched.
           break;
        }
     }
      Enumeration children = dmtn.children();
      while (children.hasMoreElements())
      {
         DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
         setSelectedNodes(child);
      }
   }
   /**
    * Ticks the node branch header and the "selected symbols" option, but only if btopNodes shows
    * that has not been done yet.
    */
   private void setTopNodesToTrue()
   {
      if(! btopNodes)   {
       //set the topnode on true
       btopNodes = true;
       m_onSelectedSymbols.setSelected(true);
       Enumeration enodes = top.children();
       DefaultMutableTreeNode topNode = (DefaultMutableTreeNode)enodes.nextElement();
       MyUserObject cb = (MyUserObject)topNode.getUserObject();
       cb.m_checkbox.setSelected(true);
     }
   }
   /**
    * Adds the host of dmtn when ticked and skips its subtree. Otherwise it searches the children.
    * For example, with a ticked group G holding A and B, the result is G's host only.
    */
   private void checkNodes(DefaultMutableTreeNode dmtn)
   {
      MyUserObject cb = (MyUserObject)dmtn.getUserObject();
      if(cb.m_checkbox.isSelected())
      {
         rezNodes.addElement(cb.m_host);
         return ;
      }
      Enumeration children = dmtn.children();
      while (children.hasMoreElements())
      {
         DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
         checkNodes(child);
      }
   }
  /**
   * Message group version of getNodes. It reads the root's second child and collects group labels
   * instead of hosts.
   */
  public Vector getMsgGrps()
  {
     rezMsgGrps = new Vector();
     //first get the top node of the tree
     Enumeration emsggrps = top.children();
     DefaultMutableTreeNode topMsgGrp = (DefaultMutableTreeNode)emsggrps.nextElement();
     topMsgGrp = (DefaultMutableTreeNode)emsggrps.nextElement();
     MyUserObject cb = (MyUserObject)topMsgGrp.getUserObject();
     if(cb.m_checkbox.isSelected())
     {
        Enumeration  children = topMsgGrp.children();
        while (children.hasMoreElements())
        {
          DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
          checkMsgGrps(child);
        }
      }
     return rezMsgGrps;
   }

   public void setMsgGrps(Vector vec)
   {
     // Message groups are matched by label, not host. Like setNodes, this only adds ticks.
     rezMsgGrps= vec;
     Enumeration emsggrps = top.children();
     DefaultMutableTreeNode topMsgGrp = (DefaultMutableTreeNode)emsggrps.nextElement();
     topMsgGrp = (DefaultMutableTreeNode)emsggrps.nextElement();
     btopMsgGrps  = false;
     setSelectedMsgGrps(topMsgGrp);
     tree.repaint();
   }
   private void setSelectedMsgGrps(DefaultMutableTreeNode dmtn)
   {
     MyUserObject cb =(MyUserObject)dmtn.getUserObject();
     for(int i=0;i<rezMsgGrps.size();i++)
     {
        String temp = (String) rezMsgGrps.elementAt(i);
        if(cb.m_label.equals(temp)) {
           cb.m_checkbox.setSelected(true);
           setSelectedBelow(dmtn,true);
           // The first label match in this call also ticks the message group header and the
           // "selected symbols" option.
           if(! btopMsgGrps)  {
             //set the topnode on true
             btopMsgGrps = true;
               m_onSelectedSymbols.setSelected(true);
               Enumeration emsggrps = top.children();
               DefaultMutableTreeNode topMsgGrps = (DefaultMutableTreeNode)emsggrps.nextElement();
               topMsgGrps = (DefaultMutableTreeNode)emsggrps.nextElement();
               cb = (MyUserObject)topMsgGrps.getUserObject();
               cb.m_checkbox.setSelected(true);
           }
           break;
        }
     }
     Enumeration children = dmtn.children();
      while (children.hasMoreElements())
      {
         DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
         setSelectedMsgGrps(child);
      }
   }
   /**
    * Ticks the message group header and the "selected symbols" option once, guarded by
    * btopMsgGrps.
    */
   private void setTopMsgGrpsToTrue()
   {
      if(! btopMsgGrps)   {
       //set the topnode on true
       btopMsgGrps = true;
       m_onSelectedSymbols.setSelected(true);
       Enumeration emsggrps = top.children();
       DefaultMutableTreeNode topMsgGrps = (DefaultMutableTreeNode)emsggrps.nextElement();
       topMsgGrps = (DefaultMutableTreeNode)emsggrps.nextElement();
       MyUserObject cb = (MyUserObject)topMsgGrps.getUserObject();
       cb.m_checkbox.setSelected(true);
     }
   }
   /**
    * Adds the label of the first ticked group on each path and does not descend below it.
    */
   private void checkMsgGrps(DefaultMutableTreeNode dmtn)
   {
      MyUserObject cb = (MyUserObject)dmtn.getUserObject();
      if(cb.m_checkbox.isSelected())
      {
         rezMsgGrps.addElement(cb.m_label);
         return ;
      }

      Enumeration children = dmtn.children();
      while (children.hasMoreElements())
      {
         DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
         checkMsgGrps(child);
      }
   }

  /**
   * Returns the labels of application entries in the order they were entered. getObjects does the
   * same for object entries.
   */
  public Vector getApplications()
  {
     Vector rez = new Vector();
     for(int i = 0;i < m_aAndo.size();i++)
     {
        UserObject uo = (UserObject)m_aAndo.elementAt(i);
        if(uo.m_type == OvEmbFilterMsgsFilterOnSymbolsTab.APPLICATION)
            rez.addElement(uo.m_label);
     }
     return rez;
  }
  public Vector getObjects()
  {
     Vector rez = new Vector();
     for(int i = 0;i < m_aAndo.size();i++)
     {
        UserObject uo = (UserObject)m_aAndo.elementAt(i);
        if(uo.m_type == OvEmbFilterMsgsFilterOnSymbolsTab.OBJECT)
            rez.addElement(uo.m_label);
     }
     return rez;
  }
  /**
   * Unlike the Add button, these two adders do not turn on the application-or-object option and do
   * not repaint the list.
   */
  public void addObject(String value)
  {
    UserObject obj = new UserObject(value,OvEmbFilterMsgsFilterOnSymbolsTab.OBJECT);
    m_aAndo.addElement(obj);
    dlm.addElement(obj);
  }
  public void addApplication(String value)
  {
    UserObject obj = new UserObject(value,OvEmbFilterMsgsFilterOnSymbolsTab.APPLICATION);
    m_aAndo.addElement(obj);
    dlm.addElement(obj);
  }
  /**
   * Appends a subtree for nodes under last and returns last itself. That is why the recursive
   * call's result can be assigned back to nod without changing it.
   */
  public DefaultMutableTreeNode addNodeGrp(DefaultMutableTreeNode last,OvEmbNodeGrp nodes)
  {
    DefaultMutableTreeNode nod;
    Vector vecNodes = nodes.getHostMemberList();
    int numChild = vecNodes.size();

    // A group with members becomes NODE_GRPS and one without becomes NODE. For example, group G
    // with hosts A and B gives a NODE_GRPS node with two NODE children.
    nod  = new DefaultMutableTreeNode(new MyUserObject(new JCheckBox(),nodes.getLabelName(),nodes.getHostName(),
       numChild > 0?OvEmbFilterMsgsFilterOnSymbolsTab.NODE_GRPS:OvEmbFilterMsgsFilterOnSymbolsTab.NODE));
    for(int i = 0;i < numChild;i++)
    {
       OvEmbNodeGrp nodegrp = (OvEmbNodeGrp)vecNodes.elementAt(i);
       nod  = addNodeGrp(nod,nodegrp);
    }
    last.add(nod);
    return last;
  }
  /**
   * Linear search using the UserObject overload of equals, so a match needs the same label
   * instance and type.
   */
  private boolean findIn(Vector list,UserObject item)
  {
    boolean rez = false;
    for(int i = 0;i < list.size();i++)
       if(item.equals((UserObject)list.elementAt(i)))
       {
          rez = true;
          break;
       }
     return rez;
  }
/**
 * Same pattern as addNodeGrp, except that every message group node is MSG_GRPS whether or not it
 * has members, and it has no host.
 */
public DefaultMutableTreeNode addMsgGrp(DefaultMutableTreeNode last,OvEmbMsgGrp msggrps)
{
   DefaultMutableTreeNode msg;
   Vector vecMsgGrp = msggrps.getGroupMemberList();
   int numChild = vecMsgGrp.size();

   msg = new DefaultMutableTreeNode(new MyUserObject(new JCheckBox(),msggrps.getGroupName(),null,OvEmbFilterMsgsFilterOnSymbolsTab.MSG_GRPS));
   for(int i = 0;i < numChild;i++)  {
     OvEmbMsgGrp msggrp = (OvEmbMsgGrp)vecMsgGrp.elementAt(i);
     msg = addMsgGrp(msg,msggrp);
   }
   last.add(msg);
   return last;
}

}
