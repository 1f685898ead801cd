/*
 * Converts between table rows and Cookie objects. setObjects appends one row per cookie,
 * getObjects builds a fresh Cookie list from the rows in table order, and reload appends a blank
 * row for the add action.
 */
package com.velverex.ui;

import com.qualania.util.ObjectTableModel;

import java.util.ArrayList;
import java.util.List;

public class CookieTableModel extends ObjectTableModel
{
    @Override
    public void reload()
    {
        // Four empty strings, one per column (name, value, domain, path) as read back by
        // getObjects.
        super.addRow(new String[]{"","","",""});
    }


    @Override
    public List getObjects()
    {
        List cookies = new ArrayList();

        int rows = super.getRowCount();

        if (rows == 0)
        {
            // nothing todo
            return cookies;
        }

        for (int i=0; i<rows; i++)
        {
            de.phleisch.app.itsucks.io.http.impl.Cookie c =
                new de.phleisch.app.itsucks.io.http.impl.Cookie();
            c.setName(super.getValueAt(i, 0).toString());

            Object value;
            // For a null value, domain or path the setter is not called, so the Cookie keeps its
            // own default.
            if ((value = super.getValueAt(i, 1)) != null) /* value can be null */
            {
                c.setValue(value.toString());
            }

            if ((value = super.getValueAt(i, 2)) != null) /* domain can be null */
            {
                c.setDomain(value.toString());
            }

            if ((value = super.getValueAt(i, 3)) != null) /* path can be null */
            {
                c.setPath(value.toString());
            }

            cookies.add(c);
        }

        return cookies;
    }


    @Override
    public void setObjects(List cookies)
    {
        if (cookies == null)
        {
            // nothing todo
            return;
        }

        // Rows are appended after any existing rows. Every element must be a Cookie or the cast
        // fails.
        for (int i=0; i<cookies.size(); i++)
        {
            de.phleisch.app.itsucks.io.http.impl.Cookie c =
                (de.phleisch.app.itsucks.io.http.impl.Cookie) cookies.get(i);

            super.addRow(c.toStringArray());
        }
    }
}
