/*
 * Swing form that edits the connection options of a DownloadContext through the SettingsPage
 * contract. loadSettings copies each context value into its component, validateSettings collects
 * error messages for the typed text, and saveSettings writes the components back into the context.
 * saveSettings reads four fields with Integer.parseInt, so it relies on those fields holding
 * integers, which is what validateSettings checks; call validation first. Text fields left empty
 * are stored as null. The components and their layout are built once, in the constructor.
 */
package com.velverex.ui;

import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.CheckBoxFactory;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.model.download.DownloadContext;
import com.app.model.download.SettingsPage;
import com.app.ui.tree.FormRows;
import com.qualania.util.Validator;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Job Package Configuration - Settings - Connection - Basic Connection Settings - Panel: connections
 * per server, retries, proxy, referer, user agent, bandwidth limit and resume. -1 means no limit.
 */
public class ConnectionSettings extends JPanel
        implements SettingsPage
{

    private static final long serialVersionUID = 1L;

    /**
     * Each component stands for one DownloadContext value. All of them are null until
     * initComponents runs.
     */
    private JTextField maxConnectionsField;
    private JTextField maxRetriesField;
    private JCheckBox useProxyBox;
    private JTextField proxyHostField;
    private JTextField proxyPortField;
    private JCheckBox useProxyAuthenticationBox;
    private JTextField proxyUserField;
    /**
     * Read back through getPassword, which returns a char array; saveSettings turns that array
     * into a String before storing it.
     */
    private JPasswordField proxyPasswordField;
    private JCheckBox sendReferrerBox;
    private JTextField userAgentField;
    private JTextField bandwidthLimitField;
    private JCheckBox resumeBox;
    /**
     * Placed in the form header and tied to the help topic in the constructor.
     */
    private JButton helpButton;

    public ConnectionSettings()
    {
        // Must run before the help binding, because helpButton is created inside initComponents.
        initComponents();

        // bind help system
        HelpBinder.enableButtonHelp(this.helpButton, HelpTopic.JOB_PACKAGE_EDIT_BASIC_CONNECTIONS_SETTINGS);
    }

    /* (non-Javadoc)
     * @see SettingsPage#loadSettings(DownloadContext)
     */
    @Override
    public void loadSettings(DownloadContext context)
    {
        // Numbers are shown as plain decimal text; a bandwidth limit of -1, for example, shows as
        // "-1". For the string values, JTextComponent.setText(null) clears the field, so a null
        // proxy user shows as empty, and textOrNull turns that empty text back into null on save.
        maxConnectionsField.setText(Integer.toString(context.getMaxConnectionsPerServer()));
        maxRetriesField.setText(Integer.toString(context.getMaxRetryCount()));
        useProxyBox.setSelected(context.isProxyEnabled());
        proxyHostField.setText(context.getProxyServer());
        proxyPortField.setText(Integer.toString(context.getProxyPort()));
        useProxyAuthenticationBox.setSelected(context.isProxyAuthenticationEnabled());
        proxyUserField.setText(context.getProxyUser());
        proxyPasswordField.setText(context.getProxyPassword());
        sendReferrerBox.setSelected(context.isSendReferer());
        userAgentField.setText(context.getUserAgent());
        bandwidthLimitField.setText(Integer.toString(context.getBandwidthLimit()));
        resumeBox.setSelected(context.isTryResume());
    }

    /* (non-Javadoc)
     * @see SettingsPage#saveSettings(DownloadContext)
     */
    @Override
    public void saveSettings(DownloadContext context)
    {
        // Numeric fields are trimmed before parsing, so " 5 " becomes 5. Any non-integer text
        // makes parseInt throw NumberFormatException, and context values set before the failure
        // stay changed.
        context.setMaxConnectionsPerServer(Integer.parseInt(maxConnectionsField.getText().trim()));
        // retries and resume are set on every job, so the basic settings must have created them
        context.setMaxRetryCount(Integer.parseInt(maxRetriesField.getText().trim()));
        context.setProxyEnabled(useProxyBox.isSelected());
        // The host is trimmed before textOrNull, so whitespace-only input is saved as null. The
        // user, password and user agent are not trimmed, so a value made only of spaces is saved
        // as it stands.
        context.setProxyServer(textOrNull(proxyHostField.getText().trim()));
        context.setProxyPort(Integer.parseInt(proxyPortField.getText().trim()));
        context.setProxyAuthenticationEnabled(useProxyAuthenticationBox.isSelected());
        context.setProxyUser(textOrNull(proxyUserField.getText()));
        // The password is copied out of the char array into a String, and empty input becomes
        // null.
        context.setProxyPassword(textOrNull(new String(proxyPasswordField.getPassword())));
        context.setSendReferer(sendReferrerBox.isSelected());
        context.setUserAgent(textOrNull(userAgentField.getText()));
        context.setBandwidthLimit(Integer.parseInt(bandwidthLimitField.getText().trim()));
        context.setTryResume(resumeBox.isSelected());
    }

    /* (non-Javadoc)
     * @see SettingsPage#validateSettings()
     */
    @Override
    public List validateSettings()
    {
        // The four numeric fields are checked whatever the checkboxes say, so the proxy port must
        // be an integer even while the proxy is off.
        Validator validator = new Validator();

        validator.requireInteger(maxConnectionsField.getText().trim(), "Invalid " + ConnectionSettingField.MAX_CONNECTIONS_NO.getLabel() + ": a number is required (-1 for no limit).");
        validator.requireInteger(maxRetriesField.getText().trim(), "Invalid " + ConnectionSettingField.MAX_RETRIES_NO.getLabel() + ": a number is required.");
        validator.requireInteger(proxyPortField.getText().trim(), "Invalid proxy port: a number is required.");
        validator.requireInteger(bandwidthLimitField.getText().trim(), "Invalid " + ConnectionSettingField.BANDWIDTH_LIMIT.getLabel() + ": a number is required (-1 for no limit).");
        // The host is required only while the proxy box is ticked, so a disabled proxy may keep an
        // empty host.
        if (useProxyBox.isSelected())
        {
            validator.requireNonEmpty(proxyHostField.getText().trim(), "Empty " + ConnectionSettingField.PROXY_HOST.getLabel() + " is not allowed while the proxy is enabled.");
        }
        // The user is required only when both the proxy box and the authentication box are ticked.
        // Ticking authentication with the proxy off adds no error.
        if (useProxyBox.isSelected() && useProxyAuthenticationBox.isSelected())
        {
            validator.requireNonEmpty(proxyUserField.getText(), "Empty proxy user is not allowed while proxy authentication is enabled.");
        }

        // Gives the caller every message collected above, not just the first.
        return validator.getErrors();
    }

    /**
     * An empty field is stored as no value
     */
    private static String textOrNull(String text)
    {
        // Maps "" to null and returns any other text unchanged, for example "agent" stays "agent".
        // The input must not be null.
        return text.length() == 0 ? null : text;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents()
    {
        // The numbers are preferred widths in columns: 8 for the counts, 6 for the port, 30 for
        // the user agent.
        maxConnectionsField = new JTextField(8);
        maxRetriesField = new JTextField(8);
        useProxyBox = CheckBoxFactory.createCheckBox(ConnectionSettingField.USE_PROXY.getLabel());
        proxyHostField = new JTextField(16);
        proxyPortField = new JTextField(6);
        useProxyAuthenticationBox = CheckBoxFactory.createCheckBox(ConnectionSettingField.USE_PROXY_AUTHENTICATION.getLabel());
        proxyUserField = new JTextField(9);
        proxyPasswordField = new JPasswordField(9);
        sendReferrerBox = CheckBoxFactory.createCheckBox(ConnectionSettingField.SEND_REFERRAL.getLabel());
        userAgentField = new JTextField(30);
        bandwidthLimitField = new JTextField(8);
        resumeBox = CheckBoxFactory.createCheckBox(ConnectionSettingField.RESUME_DOWNLOADS.getLabel());
        helpButton = ButtonFactory.createHelpIconButton();

        // Left-aligned FlowLayout with no gaps keeps host and port on one form row. The spaces
        // inside the labels supply the spacing between them.
        JPanel proxyHostPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        proxyHostPanel.add(proxyHostField);
        proxyHostPanel.add(new JLabel(" Port: "));
        proxyHostPanel.add(proxyPortField);

        JPanel proxyCredentialsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        proxyCredentialsPanel.add(new JLabel("User: "));
        proxyCredentialsPanel.add(proxyUserField);
        proxyCredentialsPanel.add(new JLabel(" Password: "));
        proxyCredentialsPanel.add(proxyPasswordField);

        // The header comes first, then each row gets its own index from 1 to 10, and the filler
        // takes the next index, 11.
        FormRows.addHeader(this, "Define here the connection settings of the download process.", helpButton);
        FormRows.addRow(this, 1, new JLabel(ConnectionSettingField.MAX_CONNECTIONS_NO.getLabel() + ":"), maxConnectionsField, null);
        FormRows.addRow(this, 2, new JLabel(ConnectionSettingField.MAX_RETRIES_NO.getLabel() + ":"), maxRetriesField, null);
        FormRows.addRow(this, 3, useProxyBox, null, null);
        FormRows.addRow(this, 4, new JLabel(ConnectionSettingField.PROXY_HOST.getLabel() + ":"), proxyHostPanel, null);
        FormRows.addRow(this, 5, useProxyAuthenticationBox, null, null);
        FormRows.addRow(this, 6, new JLabel(ConnectionSettingField.PROXY_CREDENTIALS.getLabel() + ":"), proxyCredentialsPanel, null);
        FormRows.addRow(this, 7, sendReferrerBox, null, null);
        FormRows.addRow(this, 8, new JLabel(ConnectionSettingField.USER_AGENT.getLabel() + ":"), userAgentField, null);
        // The label alone gives the unit, bytes per second; the field holds a plain integer.
        FormRows.addRow(this, 9, new JLabel(ConnectionSettingField.BANDWIDTH_LIMIT.getLabel() + " (bytes/s):"), bandwidthLimitField, null);
        FormRows.addRow(this, 10, resumeBox, null, null);
        FormRows.addFiller(this, 11);
    }
}
