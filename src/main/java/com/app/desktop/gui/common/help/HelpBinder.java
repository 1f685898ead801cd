/*
 * Loads one JavaHelp help set from the class path and lets the GUI attach its topics to
 * components. getInstance creates the single shared instance on its first call. init then finds
 * the help set file, builds the HelpSet and makes the broker that every static helper uses. The
 * static helpers read the shared instance directly and do nothing until getInstance has run and a
 * broker exists, so getInstance must be called before help is bound to buttons, keys or a screen.
 */
package com.app.desktop.gui.common.help;

import com.dradavex.darcy.desktop.gui.DarcyRipper;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Point;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Binds JavaHelp topics to components.
 */
public class HelpBinder {

    public static final String HELP_SET_FILE = "main.hs";
    private static final Log LOG = LogFactory.getLog(HelpBinder.class);
    private static HelpBinder instance = null;
    private HelpSet helpset = null;
    private HelpBroker helpBroker = null;

    private static synchronized void createInstance() {
       if (instance != null)
          return;
       instance = new HelpBinder();
       // instance is assigned before init runs, so if init throws, later calls get this object
       // back with a null broker, and the static helpers skip their work.
       instance.init();
   }

   public static synchronized HelpBinder getInstance() {
      if (instance == null)
         createInstance();
      return instance;
   }

   private HelpBinder() {

   }

   /**
    * Both failures, a file that is not found and a help set that cannot be built, are logged and
    * end in an unchecked exception, so the caller of getInstance sees the error.
    */
   protected void init() {
       ClassLoader classLoader = DarcyRipper.class.getClassLoader();
       URL url = HelpSet.findHelpSet(classLoader, HELP_SET_FILE);
               
       if (url == null) {
           LOG.error("Cannot find helpset file [" + HELP_SET_FILE + "].");       
           throw new RuntimeException("Cannot find helpset file [" + HELP_SET_FILE + "].");
       }

       try {
           helpset = new HelpSet(classLoader, url);
       } catch (Exception ee) {
           LOG.error("Cannot find helpset file [" + HELP_SET_FILE + "]: " + ee.getMessage());
           throw new RuntimeException("Cannot find helpset file [" + HELP_SET_FILE + "].");
       }

       // create a help broker
       helpBroker = helpset.createHelpBroker();
   }

   private HelpBroker getHelpBroker() {
      return helpBroker;
   }

   public static void enableButtonHelp(Component b, String id) {
      // Returns quietly when getInstance has not run yet or no broker was made.
      if (instance == null || instance.getHelpBroker() == null)
         return;
       // show the given topic when the button is pressed
       instance.getHelpBroker().enableHelpOnButton(b, id, instance.getHelpBroker().getHelpSet());
   }

   public static void enableButtonHelp(Component b, HelpTopic topic) {
      if (instance == null || instance.getHelpBroker() == null)
         return;
       // show the given topic when the button is pressed
       instance.getHelpBroker().enableHelpOnButton(b, topic.getHelpId(), instance.getHelpBroker().getHelpSet());
   }

   public static void bindToDevice(GraphicsDevice g) {
      if (instance == null || instance.getHelpBroker() == null)
         return;
      try {
          int screenNo;
          GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
          // Finds the index of g among the local screens; if g is not among them, the loop ends
          // with screenNo equal to the number of screens.
          for (screenNo=0; screenNo < screens.length; screenNo++) {
             if (screens[screenNo].equals(g))
                break;
          }

          // The help window is set to 800 by 550, placed at 100,100 on that screen.
          instance.getHelpBroker().setSize(new Dimension(800, 550));
          instance.getHelpBroker().setLocation(new Point(100, 100));
          instance.getHelpBroker().setScreen(screenNo);
      } catch (HeadlessException he) {
	      // no screens to place the help window on
	  }
   }

   /**
    * Same guard as the button helpers; the topic is bound to the help key of c instead of to a
    * button press.
    */
   public static void enableKeyHelp(Component c, HelpTopic topic) {
      if (instance == null || instance.getHelpBroker() == null)
         return;
      instance.getHelpBroker().enableHelpKey(c, topic.getHelpId(), instance.getHelpBroker().getHelpSet());
   }

}
