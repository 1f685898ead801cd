/*
 * Configures WebLaF trees without expand handles or leaf and folder icons, keeping only a root
 * icon. The constructor stores one editor tree in a cache, while createEditorTree builds a new
 * tree on every call instead of reading that cache. init must run before createEditorTree, which
 * reads the static instance.
 */
package com.app.client.gui.components.factory;

import com.alee.laf.tree.WebTree;
import com.alee.laf.tree.WebTreeCellRenderer;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.UIManager;

/**
 * Central place to configure all {@link JTree}'s.
 *
 */
public class TreeFactory {


    private static TreeFactory instance;

    private Map cache = new HashMap(1);


    public static void init() {
        instance = new TreeFactory();
    }


    public static JTree createEditorTree() {
        return instance.createTree();
    }

    public TreeFactory() {
        registerTrees();
    }

    public Map getCache() {
        return cache;
    }

    private void registerTrees() {
        cache.put(TreeKind.EDITOR, createTree());
    }


    private JTree createTree() {

        WebTree tree = new WebTree();
        tree.setAutoscrolls(true);
        //no open/closed/leaf icons
        UIManager.put("Tree.collapsedIcon", null);
        // UIManager holds look-and-feel defaults for the whole application, so these null handles
        // apply to trees created afterwards anywhere, not only here.
        UIManager.put("Tree.expandedIcon", null);

        // The cast relies on a fresh WebTree having a WebTreeCellRenderer installed; another
        // renderer type would fail with ClassCastException.
        WebTreeCellRenderer renderer = (WebTreeCellRenderer)tree.getCellRenderer();
        renderer.setLeafIcon(null);
        renderer.setClosedIcon(null);
        renderer.setOpenIcon(null);
        renderer.setRootIcon(AppConfig.getIcon(IconResource.EDITOR_TREE_ROOT));

        tree.setPaintLines(false);
        return tree;
    }






}
