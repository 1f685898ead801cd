/*
 * Creates clickable link labels for web and e-mail addresses; the one-argument variants delegate
 * to the two-argument ones and reuse the address as the visible text.
 */
package com.app.client.gui.components.factory;

import com.alee.extended.label.WebLinkLabel;

import java.net.URL;

import javax.swing.JLabel;

public class LinkLabelFactory {


    public static JLabel createLinkLabel(String text, String url) {
        WebLinkLabel link = new WebLinkLabel(text);
        link.setLink(url);
        return link;
    }


    /**
     * The URL's string form is both the shown text and the link target.
     */
    public static JLabel createUrlLabel(URL url) {
        String link = url.toString();
        return createLinkLabel(link, link);
    }


    public static JLabel createEmailLabel(String text, String email) {
        WebLinkLabel label = new WebLinkLabel(text);
        label.setEmailLink(email);
        return label;
    }

    public static JLabel createEmailLabel(String email){
        return createEmailLabel(email, email);
    }


}
