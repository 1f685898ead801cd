/*
 * Builds the header of an editor tab: an icon, the title, a dirty mark and a close button, laid
 * out in one GridBag row. The owning EditorWindow calls fireStateChanged when its download context
 * may have changed. That copies the context name into the title and shows DIRTY_MARK while the
 * context is unsaved. A close button click passes through CloseListener to onCloseAction and then
 * to the job package controller. A mouse click on the header passes through TabSelectListener to
 * select the tab.
 */
package com.app.client.ui.main.tabs;

import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.TooltipHelper;
import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TabComponent extends JPanel {

   public static final String DIRTY_MARK = "*";

   private ImageIcon icon;
   private String title;
   private JLabel iconLabel;
   private JLabel titleLabel;
   private JLabel dirtyLabel;
   private EditorWindow owner;
   private JButton closeButton;

   public TabComponent() {
      initComponents();

      repaint();
   }

   /**
    * Owner, icon and title are stored before init because initComponents reads the icon and title
    * when it fills the labels.
    */
   protected TabComponent(EditorWindow owner, ImageIcon icon, String title) {

      // set basics
      this.owner = owner;
      this.icon = icon;
      this.title = title;

      // init comps
      init();
   }

   private void init() {

      // init components
      initComponents();

      // add tooltip
      TooltipHelper.showPlainTooltip(this, this.title);

      // mouse listener
      addMouseListener(new TabSelectListener(this));
   }

   /**
    * A tab built without an owner has no download context to ask, so the label is left as it is.
    * Otherwise the owner is repainted and revalidated, because the label text switches between the
    * mark and a single space.
    */
   private void updateDirtyMark() {

      if (this.owner == null) {
         return;
      }

      if (!this.owner.getDownloadContext().isSaved()) {
         this.dirtyLabel.setText(DIRTY_MARK);
      } else {
         this.dirtyLabel.setText(" ");
      }

      this.owner.repaint();
      this.owner.revalidate();
   }

   /**
    * Called by the owner when the saved state or the name of its job package may have changed.
    */
   public void fireStateChanged() {
      if (this.owner != null) {
         this.titleLabel.setText(this.owner.getDownloadContext().getName());
      }
      updateDirtyMark();
   }

   public void close() {

      JobPackageController.getInstance().closeTab(this.owner);
   }

   private void initComponents() {

      iconLabel = new javax.swing.JLabel();
      titleLabel = new javax.swing.JLabel();
      dirtyLabel = new javax.swing.JLabel();
      closeButton = ButtonFactory.createTabCloseButton();

      setOpaque(false);
      setLayout(new java.awt.GridBagLayout());

      // The icon
      iconLabel.setIcon(this.icon);
      java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
      add(iconLabel, gridBagConstraints);

      // The title
      titleLabel.setText(this.title);
      add(titleLabel, new java.awt.GridBagConstraints());

      // The dirty mark
      dirtyLabel.setText("  ");
      add(dirtyLabel, new java.awt.GridBagConstraints());

      // The close button
      closeButton.addActionListener(new CloseListener(this));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
      gridBagConstraints.insets = new java.awt.Insets(0, 2, 0, 5);
      add(closeButton, gridBagConstraints);
   }

   // Handler
   final void onCloseAction(ActionEvent evt) {
      close();
   }

}
