/*
 * Lists the saved download sessions from the database service in a read-only table and lets the
 * user act on the selection. fill() loads the sessions into a field and rebuilds the table rows in
 * the same order, so a table row index is also an index into that list; getSelected() and
 * deleteSelected() both depend on this. Open and Statistics act on the single selected session,
 * while Delete acts on every selected row after a confirmation and then reloads. The dialog is
 * built and filled in the private constructor and shown through open().
 */
package com.app.client.gui.actions.menu.history;

import com.app.client.config.Messages;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.app.desktop.ui.components.dialog.DescriptionDialog;
import com.app.model.download.DownloadContext;
import com.calsario.view.StatisticsDialog;
import com.darcyripper.core.session.JobPackageSession;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.dradavex.darcy.core.persistence.db.DbService;
import com.dradavex.darcy.desktop.gui.InjectorHolder;
import com.qualania.util.Utilities;
import com.ui.main.AppWindows;
import com.ui.main.session.SessionController;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The "Job Package History" dialog: the saved sessions, newest first. The selected one opens in a
 * tab or shows its statistics; the selected ones can be deleted.
 */
public class HistoryOpener extends DescriptionDialog {

    private static final Log log = LogFactory.getLog(HistoryOpener.class);

    private final DbService dbService = InjectorHolder.getDbService();
    /**
     * Four columns and no rows at first; rows come only from fill().
     */
    private final DefaultTableModel model = new DefaultTableModel(
            new Object[] { "Job Package", "Started", "Links found", "Downloaded" }, 0) {
        // Returning false for every cell keeps the table read-only, so a double click selects a
        // row instead of starting an edit.
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    /**
     * Replaced on each fill(); its order matches the model's rows.
     */
    private List<JobPackageSession> sessions;

    private HistoryOpener() {
        super("History", "Open, view or delete the saved sessions.", HelpTopic.UTILITIES_JP_HISTORY);
        JPanel content = new JPanel(new BorderLayout());
        content.add(new JScrollPane(table));
        addContent(content);

        JButton open = ButtonFactory.createWideButton("Open");
        open.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JobPackageSession session = getSelected();
                if (session != null) {
                    // The dialog is closed before the session is handed to the session controller;
                    // with no row selected the button does nothing.
                    dispose();
                    SessionController.getInstance().loadSession(session.getStatistics());
                }
            }
        });
        JButton statistics = ButtonFactory.createButtonWithWidth("Statistics", 100);
        statistics.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JobPackageSession session = getSelected();
                if (session != null) {
                    StatisticsDialog.showStatistics(session.getStatistics());
                }
            }
        });
        JButton delete = ButtonFactory.createWideButton("Delete");
        delete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                deleteSelected();
            }
        });
        addButton(open);
        addButton(statistics);
        addButton(delete);
        addButton(ButtonFactory.createCloseButton(this, "Close"));
        addButton(ButtonFactory.createHelpButton(HelpTopic.UTILITIES_JP_HISTORY));

        setFixedSize(560, 400);
        // Filling last means sessions is set before any button can run.
        fill();
    }

    public static void open(AppWindows parent) {
        HistoryOpener dialog = new HistoryOpener();
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
    }

    private void fill() {
        sessions = dbService.getSessions();
        // Clearing first lets fill() run again after a delete without duplicating rows.
        model.setRowCount(0);
        for (JobPackageSession session : sessions) {
            JobPackageStatistics stats = session.getStatistics();
            // The start time is read as milliseconds since the epoch and shown with a short date
            // and a medium time in the default locale; the byte count goes through
            // Utilities.formatSize.
            model.addRow(new Object[] { DownloadContext.create(session.getJobPackage()).getName(),
                    DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(new Date(stats.getStartTime())),
                    stats.getJobCount(), Utilities.formatSize(stats.getBytesDownloaded()) });
        }
    }

    private JobPackageSession getSelected() {
        int row = table.getSelectedRow();
        // -1 means nothing is selected; the table has no row sorter, so the view row is also the
        // list index.
        return row < 0 ? null : sessions.get(row);
    }

    private void deleteSelected() {
        int[] rows = table.getSelectedRows();
        if (rows.length == 0) {
            return;
        }
        // One row gives the single-row message; three rows, for example, pass "3" to the plural
        // message.
        String question = rows.length == 1 ? Messages.HISTORY_DELETE_ONE.getString()
                : Messages.HISTORY_DELETE_MANY.format(String.valueOf(rows.length));
        // Any answer but OK leaves the sessions untouched.
        if (MessageDialogs.showMessage(MessageType.CONFIRM, question, (String) null) != JOptionPane.OK_OPTION) {
            return;
        }
        try {
            // The indexes stay valid during the loop because sessions is not changed until fill();
            // a failure stops the remaining deletions.
            for (int row : rows) {
                dbService.deleteSession(sessions.get(row).getJpSessionId());
            }
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
            MessageDialogs.showMessage(MessageType.ERROR, "Cannot delete the session.", (String) null);
        }
        // Reloads whether or not a delete failed, so the table shows what is actually left.
        fill();
    }
}
