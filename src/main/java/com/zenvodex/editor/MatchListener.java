/*
 * Tests the panel's pattern against its test text when the run button fires, reporting an invalid
 * pattern in an error dialog or else coloring the test area by the match result.
 */
package com.zenvodex.editor;

import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

class MatchListener implements ActionListener {

    final RegexPanel panel;

    MatchListener( RegexPanel panel ) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        String regExp = panel.patternArea.getText();
        String checkText = panel.testArea.getText();
        boolean partial = !panel.fullMatchBox.isSelected();

        Pattern pattern;
        try {
            // Compiled afresh on each click and always case-insensitive; on a syntax error the
            // test area keeps its previous color.
            pattern = Pattern.compile( regExp, Pattern.CASE_INSENSITIVE );
        } catch ( PatternSyntaxException pse ) {
            MessageDialogs.showMessage( MessageType.ERROR, "Invalid Regular Expression", pse.getMessage() );
            return;
        }
        Matcher matcher = pattern.matcher( checkText );
        boolean success = false;
        // Partial mode looks for any matching substring, while full mode needs the whole text to
        // match: pattern ab on xABy succeeds only in partial mode.
        if ( partial ) {
            success = matcher.find();
        } else {
            success = matcher.matches();
        }
        panel.highlightResult( success );
    }
}
