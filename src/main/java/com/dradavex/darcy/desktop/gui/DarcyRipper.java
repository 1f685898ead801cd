package com.dradavex.darcy.desktop.gui;

import com.app.client.SingleInstance;
import com.qualania.app.loader.modules.LoadException;
import com.qualania.app.loader.modules.ModuleLoader;
import com.a.a.g.a.c.dialogs.base.BaseMessageDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.SplashScreen;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.UIManager;

import lombok.SneakyThrows;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The main class (entry point) of the application. It shows loading progress
 * on the splash screen and loads the application modules.
 */
public class DarcyRipper {

  /**
   * Stays null when no splash screen was started, and every drawing method checks for that first.
   */
  private static SplashScreen splashScreen;
  private static Rectangle2D.Double messageArea;
  private static Rectangle2D.Double progressArea;
  private static Graphics2D splashGraphics;
  private static final Color progressColor = new Color(99, 198, 174);
  private static Dimension splashSize;
  private static int totalSteps;
  final static Log log = LogFactory.getLog(DarcyRipper.class);

  /**
   * Checks for another running instance, sets up the splash screen, then
   * loads the application modules
   *
   * @param args This argument is unused
   */
  public static void main(String[] args) {

    // detect if another instance is running
    if (!SingleInstance.isFirstInstance()) {
      try {
        // set the look and feel
        UIManager.setLookAndFeel(
            UIManager.getSystemLookAndFeelClassName());
      } catch (Exception ex) {
        // do nothing, we'll probably fail anyway!
      }
      // The look and feel is set only so this dialog looks native before the process exits.
      BaseMessageDialog.show("Another instance of Examplesoft Ripper is already running.", null);
      System.exit(0);
    }
    // This instance is the first one, so it registers a listener that ignores startup notices from
    // later launches.
    SingleInstance.addStartupListener(new EmptyStartupListener());

    // set up the splash screen
    load();

    // Any failure while loading modules ends the process with status 1, and the splash is then
    // never closed here.
    try {
      // load all our modules
      loadApplication();
    } catch (Exception ex) {
      log.fatal(ex.getMessage());
      System.err.println("Examplesoft Ripper has failed starting. Check log for more details.");
      System.exit(1);
    }

    if (splashScreen != null) {
      // close the splash
      splashScreen.close();
    }
  }

    /**
     * Grab the splash screen and a reference to Graphics2D for dynamic drawing.
     * Sets down a message area, progress area & copyright
     *
     */
  public static void load() {

    // grabs the SplashScreen from the static class (showing it is done in pre-launch step)
    splashScreen = SplashScreen.getSplashScreen();

    // The bundled font is registered before any Font is built, so the fonts made below can use it
    // if it is the right family.
    loadFonts();

    // if we have a splash painter, setup images etc.
    if (splashScreen != null) {
      splashSize = splashScreen.getSize();

      int yTop = splashSize.height;
      int xLeft = splashSize.width;

      // message area: 60% from the top, 40% of the image width, 20 px high
      messageArea = new Rectangle2D.Double(154, (yTop * .6), xLeft * .4, 20);

      // progress bar: 70% from the top, 5 px high
      progressArea = new Rectangle2D.Double(4, (yTop * .7), xLeft - 10, 5);

      // initialize the drawing surface
      splashGraphics = splashScreen.createGraphics();

      // draw the copyright line
      drawCopyright();

      Font font = new Font("PT Sans", Font.PLAIN, 15);
      splashGraphics.setFont(font);
    }
  }

    /**
     * Paint the copyright data on the splash image.
     */
  private static void drawCopyright() {
    // set the copyright font
    Font font = new Font("PTSans", Font.PLAIN, 11);
    splashGraphics.setFont(font);
    splashGraphics.setPaint(Color.BLACK);
    splashGraphics.drawString("Copyright 2016 Examplesoft", 145, splashSize.height - 5);
    // Nothing on the splash changes until update is called.
    splashScreen.update();
  }
  private static void loadFonts() {
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    String fontPath = "/drof.ttf";
    try (InputStream in = DarcyRipper.class.getResourceAsStream(fontPath)) {
      // A missing resource or a bad font is ignored, and Java falls back to a default font.
      ge.registerFont(Font.createFont(Font.TRUETYPE_FONT, in));

    } catch (FontFormatException e) {
      // ignored
    } catch (IOException e) {
      // ignored
    }
  }

    /**
     * Paint the incoming message string on the splash image.
     * The message area will be filled with a white background prior to it being
     * drawn in black
     *
     * @param message The user message to add to splash image
     */
  public static void showMessage(String message) {
    if (splashScreen == null) {
      return;
    }

    // first clear message area
    splashGraphics.setPaint(Color.WHITE);
    splashGraphics.fill(messageArea);
    splashScreen.update();

    // draw the message
    splashGraphics.setPaint(Color.BLACK);
    // Roughly centres the text, taking 4 px per character. Example: width 400 and a 10-character
    // message give 180, then 170.
    int xOffset = (splashSize.width - (4 * message.length())) / 2;
    xOffset = xOffset - 10;
    splashGraphics.drawString(message, xOffset,
        (int) messageArea.getY() + 14);
    splashScreen.update();
  }

    /**
     * Refresh the progress bar and update images to splash screen.
     *
     * @param currentStep Value between 0 & totalSteps * 10
     */
  public static void updateProgress(int currentStep) {
    if (splashScreen == null) {
      return;
    }

    // frame the max extent of the bar in grey
    Color frameColor = new Color(144, 144, 144);
    splashGraphics.setPaint(frameColor);
    splashGraphics.fill(progressArea);

    // draw progress bar border
    splashGraphics.setPaint(frameColor);
    splashGraphics.draw(progressArea);

    // calculate the x offset for computing scaling factor
    int xLeft = (int) progressArea.getMinX();
    int yTop = (int) progressArea.getMinY();
    int width = (int) progressArea.getWidth();
    int ht = (int) progressArea.getHeight();

    // scale number of steps by the multiplier
    int scaledWidth = (currentStep * width) / (totalSteps * 10);

    // draw the fill color in the bar from left to  this  width
    splashGraphics.setPaint(progressColor);
    splashGraphics.fillRect(xLeft, yTop, scaledWidth, ht + 1);

    // repaint progress bar, the window geometry has not changed
    splashScreen.update();
  }

    /**
     * Load the modules, and if it finishes, it will launch the EDT with Gui Starter
     *
     */
  @SneakyThrows
  public static void loadApplication() {
    log.info("\r\n\r\nStarting Examplesoft Ripper ...");
    log.info("JVM Memory Usage: "
        + Runtime.getRuntime().totalMemory() / 1024 / 1024
        + " MB.");
    log.info("JVM Max Memory Usage: "
        + Runtime.getRuntime().maxMemory() / 1024 / 1024
        + " MB.");
    log.info("Start loading application...");
    showMessage("Loading...");
    int stepCount = 0;

    // initialize and load all application modules
    ModuleLoader loader = new ModuleLoader();
    // Must be set before the first updateProgress, because it is the divisor.
    totalSteps = loader.getModuleCount();
    updateProgress(0);

    while (loader.hasMoreModules()) {
      showMessage("Loading " + loader.getCurrentModuleName() + "...");
      log.info("Loading " + loader.getCurrentModuleName() + "...");
      try {
        loader.loadNextModule();
      } catch (LoadException e) {
        log.error(e.getMessage());
        // LoadExceptions that are not fatal are only logged, and loading moves on to the next
        // module.
        if (e.isFatal()) throw e;
      } catch (Exception e) {
        log.error(e.getMessage());
        // The message of the original exception is lost here, because a plain Exception with no
        // details is thrown in its place.
        throw new Exception();
      }
      stepCount++;
      updateProgress(stepCount * 10);
    }
    log.info("Finished loading application.");

    // the loading has finished, put the GuiStarter on the EDT
    EventQueue.invokeLater(new GuiStarter());
  }
}
