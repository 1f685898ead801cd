/*
 * A base for application dialogs laid out as one column: an optional header at row 0, a content
 * panel at row 1 that takes the spare space, and a button bar at row 2. Each constructor runs
 * initComponents before anything else, which creates the content panel and the button bar, so
 * subclasses can call addHeader, addContent and addButton once super has returned. The dialog also
 * holds a DialogResult, set through setResult, and a description string.
 */
package com.app.desktop.ui.components.dialog;

import com.app.desktop.ui.components.ActionBar;
import com.ui.main.AppWindows;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class BaseDialog extends JDialog
{
    /**
     * Starts as CANCEL, so a dialog closed without any call to setResult reports a cancel.
     */
    private DialogResult result = DialogResult.CANCEL;
    private String description;

    public BaseDialog(JFrame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        setIconImage(AppConfig.getIconImage(IconResource.APP_ICON));
    }

    public BaseDialog(String title)
    {
        // Owned by the main frame and always modal.
        this(AppWindows.getMainFrame(), true, title);
    }

    public BaseDialog(JFrame parent, boolean modal, String title)
    {
        super(parent, modal);
        initComponents();

        setTitle(title);
        setIconImage(AppConfig.getIconImage(IconResource.APP_ICON));
    }

    public BaseDialog(JFrame mainFrame, String title, String description)
    {
        this(mainFrame, true, title);
        this.description = description;
    }

    public BaseDialog(JDialog parentDialog, String title, String description)
    {
        // JDialog(Dialog) makes a non-modal dialog owned by another dialog, unlike the frame-based
        // constructors, which pass modality explicitly.
        super(parentDialog);
        initComponents();

        setTitle(title);
        setIconImage(AppConfig.getIconImage(IconResource.APP_ICON));

        this.description = description;
    }

    protected void addHeader(JPanel header)
    {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // super.add on a JDialog is forwarded to the content pane; row 0 has no weighty, so the
        // header keeps its preferred height above the content panel.
        super.add(header, gridBagConstraints);
    }

    protected void addContent(JPanel content)
    {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Goes into the inner content panel, not the content pane, filling it both ways; that
        // panel sits in row 1 with 10-pixel insets on the top and the sides.
        contentPanel.add(content, gridBagConstraints);
    }

    protected void addButton(JButton button)
    {
        buttonBar.addButton(button);
    }

    protected void setFixedSize(int width, int height)
    {
        setFixedSize(new Dimension(width, height));
    }

    /**
     * Sets preferred, minimum and maximum to one size, e.g. 400 x 300 for setFixedSize(400, 300);
     * pack() sizes a window from its preferred size.
     */
    protected void setFixedSize(Dimension dimension)
    {
        setPreferredSize(dimension);
        setMinimumSize(dimension);
        setMaximumSize(dimension);
    }

    private String getDescription()
    {
        return description;
    }

    public DialogResult getResult()
    {
        return result;
    }

    public void setResult(DialogResult result)
    {
        this.result = result;
    }

    private void initComponents()
    {
        // Both fields are created here because addContent and addButton use them directly and may
        // be called from any subclass constructor.
        contentPanel = new JPanel();
        buttonBar = new ActionBar();

        // ======== this ========
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());

        // ======== contentPanel ========
        {
            contentPanel.setLayout(new GridBagLayout());
        }
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        contentPane.add(contentPanel, gridBagConstraints);

        // ---- buttonBar ----
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        // No left inset but 10 on the right, so the buttons' right edge lines up with the content
        // panel above.
        gridBagConstraints1.insets = new Insets(10, 0, 10, 10);
        contentPane.add(buttonBar, gridBagConstraints1);
        // Packs before any header, content or button exists; later additions do not resize the
        // window by themselves.
        pack();
    }

    private JPanel contentPanel;
    private ActionBar buttonBar;
}
