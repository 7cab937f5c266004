/*
 * Builds and drives the user interface of the Galton board simulation in two frames. The first
 * shows the peg board, the moving ball and its trace, fields for N and p, and play, step and reset
 * controls. The second shows a normalized histogram of final locations. The constructor links the
 * view to the simulation and its GaltonBoard model, builds every element on the event dispatch
 * thread through createControl, and registers a listener for each shared variable. Data moves by
 * variable name in both directions: propagateValues copies model fields into view variables that
 * element properties are bound to, and read(String) copies one named view variable back into the
 * matching model field. reset restores the fixed element properties and then runs the library's
 * own reset.
 */
package users.davidson.wochristian.stp.GaltonBoard_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawables.ControlHistogram;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display.Histogram;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * This class acts as the View for a Easy Java Simulations simulation.
 */
class GaltonBoardView extends EjsControl implements View {
  /**
   * The simulation that owns this view. Its isPlaying and isPaused states are pushed to the view
   * in propagateValues, and its translateString supplies every label, size and image path that can
   * be translated.
   */
  private GaltonBoardSimulation   _simulation = null;
  /**
   * Taken from the simulation in the constructor. read(String) writes user edits into its fields
   * and propagateValues reads them back out, so the model fields and the view variables share the
   * same names.
   */
  private GaltonBoard   _model = null;

  // Automatically generated variable declarations
  public Component galtonFrame; // Java type is javax.swing.JFrame
  /**
   * Set in createControl, as is every public element field below, by casting the element's
   * underlying object; each stays null until createControl has run.
   */
  public PlottingPanel2D galtonPanel; // Java type is org.opensourcephysics.drawing2d.PlottingPanel2D
  /**
   * Draws one marker per peg; the marker count is bound to npegs and the positions to the x and y
   * arrays.
   */
  public ElementSet  pegSet;
  /**
   * Both the trace and the ball are bound to xball and yball, so the trace follows the same
   * coordinates the ball is drawn at.
   */
  public InteractiveTrace  trace;
  public InteractiveParticle  ball;
  public JPanel  paramPanel;
  public JPanel  NPanel;
  public JLabel  NLabel;
  /**
   * Edits here change the view variable N, which read(String) stores into _model.N.
   */
  public JTextField  NField;
  public JPanel  pPanel;
  public JLabel  pLabel;
  public JTextField  pField;
  public JPanel  controlPanel;
  public JPanel  buttonPanel;
  /**
   * A two-state button whose state follows _isPaused, which comes from the simulation rather than
   * from a model field.
   */
  public JButton  startStopButton;
  public JButton  stepBtn;
  public JButton  resetButton;
  public JCheckBox  highSpeedCheckBox;
  public Component histogramFrame; // Java type is javax.swing.JFrame
  public PlottingPanel2D plottingPanel; // Java type is org.opensourcephysics.drawing2d.PlottingPanel2D
  /**
   * Normalized histogram shown in the second frame, under a y axis titled Probability.
   */
  public Histogram  histogram;

  /**
   * Constructor for the custom view
   * @param simulation EjsSimulation
   * @param _ejs_name String
   * @param _ejs_window Frame
   */
  public GaltonBoardView (final GaltonBoardSimulation simulation, String _ejs_name, Frame _ejs_window) {
    // The superclass gets the simulation, the element name and the window before any element
    // exists.
    super(simulation,_ejs_name,_ejs_window);
    _simulation = simulation;
    // The cast requires the simulation's model to be a GaltonBoard; any other model throws
    // ClassCastException here.
    _model      = (GaltonBoard) simulation.getModel();
    // Registering both objects under these names lets property strings such as
    // _model._method_for_NField_action() refer to them.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // Initialization of the model
    _model.reset();
    // Initialization of variables and objects
    initialize();
    // Simulation updating is held off while the elements are built, and it is switched back on
    // only after the second update below.
    setUpdateSimulation(false);

    // When the jnlp.codebase property is absent, new URL(null) throws MalformedURLException; the
    // exception is caught and ignored, so no user codebase is set.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) { }
    // Update runs once here, before createControl, and once more after the elements exist, so the
    // new elements also receive current values.
    update();

    // Swing components are built on the event dispatch thread. The code calls createControl
    // directly when it is already on that thread; otherwise invokeAndWait blocks until
    // createControl returns, so the element fields are set before the constructor continues.
    if (SwingUtilities.isEventDispatchThread())
      createControl();
    else {
      try {
        // If createControl throws or the wait is interrupted, the exception is dropped and
        // construction goes on with whatever elements were created.
        SwingUtilities.invokeAndWait( new Runnable() {
          public void run() { createControl(); }
        });
      }
      catch (InvocationTargetException | InterruptedException ex) { }
    }

    addElementsMenuEntries(); // add the elements entries in the popup menu

    // This second update reaches the elements just created; only after it is simulation updating
    // re-enabled.
    update();
    setUpdateSimulation(true);

    // User-defined constructor code
addListener("N","apply(\"N\")");
// Each listener maps a view variable to an apply call of the same name. Together with the N
// listener just above, these names are the same set that read(String) handles and that
// propagateValues pushes.
addListener("npegs","apply(\"npegs\")");
addListener("x","apply(\"x\")");
addListener("y","apply(\"y\")");
addListener("p","apply(\"p\")");
addListener("num","apply(\"num\")");
addListener("highSpeed","apply(\"highSpeed\")");
addListener("xball","apply(\"xball\")");
addListener("yball","apply(\"yball\")");
  } // End of constructor

  /**
   * Reads data from the simulation and custom view into this custom view
   */
  public void read () {/** empty block */}

  /**
   * Reads data from the simulation and custom view into this custom view
   * @param _ejs_name String
   */
  public void read (String _ejs_name) {
    //User-defined read code

if("N".equals(_ejs_name)){    
   // Each branch copies only the one named variable, so a change to N leaves p and the arrays
   // alone. A null or unknown name fails every equals test and changes nothing.
   _model.N=getInt("N");
}        
if("npegs".equals(_ejs_name)){    
   // npegs sets how many pegs pegSet draws, so it should not exceed the length of the x and y
   // arrays it indexes.
   _model.npegs=getInt("npegs");
}        
if("x".equals(_ejs_name)){    
     // The view's value is cast to double[] and copied element by element into the model's
     // existing array, which keeps its own length. For example, with a view array of 12 and a
     // model array of 10, only the first 10 values are copied. Any value that is not a double[]
     // throws ClassCastException.
     double[] x = (double[])  getValue("x").getObject();
     int length = x.length;  
     if(length>_model.x.length)length = _model.x.length;  
     for(int i=0; i<length; i++) _model.x[i] = x[i];
}        
if("y".equals(_ejs_name)){    
     // Same truncating copy as for x. A shorter view array, say 5 entries against 10, updates only
     // y[0] to y[4] and leaves the rest as they were.
     double[] y = (double[])  getValue("y").getObject();
     int length = y.length;  
     if(length>_model.y.length)length = _model.y.length;  
     for(int i=0; i<length; i++) _model.y[i] = y[i];
}        
if("p".equals(_ejs_name)){    
   // p is read with getDouble because it is fractional; pField shows it with two decimals.
   _model.p=getDouble("p");
}        
if("num".equals(_ejs_name)){    
   // No element in this view is bound to num; it is exchanged only through read and
   // propagateValues.
   _model.num=getInt("num");
}        
if("highSpeed".equals(_ejs_name)){    
   _model.highSpeed=getBoolean("highSpeed");
}        
if("xball".equals(_ejs_name)){    
   // xball and yball are read with getInt, which are the coordinates the ball and trace are bound
   // to.
   _model.xball=getInt("xball");
}        
if("yball".equals(_ejs_name)){    
   _model.yball=getInt("yball");
}              
  }

  /**
   * Takes data from the simulation to this view
   */
  @Override
  public void propagateValues( ) {
    // The two simulation flags are pushed first; the start/stop button's state is bound to
    // _isPaused.
    setValue("_isPlaying",(_simulation.isPlaying()));
    setValue("_isPaused",(_simulation.isPaused()));

    // Every model field that read(String) accepts is pushed here under the same name. Adding a
    // shared variable therefore means changing both methods and adding a listener in the
    // constructor.
    setValue("N",(_model.N));
    setValue("npegs",(_model.npegs));
    // The arrays go over as objects for pegSet's x and y properties; read(String) later copies
    // values into these same model arrays.
    setValue("x",(_model.x));
    setValue("y",(_model.y));
    setValue("p",(_model.p));
    setValue("num",(_model.num));
    setValue("highSpeed",(_model.highSpeed));
    setValue("xball",(_model.xball));
    setValue("yball",(_model.yball));

  }

  // Methods related to the creation of the view elements
  private void createControl () {

    // Creating the elements
    addElement( new ControlFrame() ,"_TOP_SECRET_");  //Java type javax.swing.JFrame
    // The frame named _TOP_SECRET_ is created first, set invisible at 100 by 100, and, like the
    // visible frames, waits for reset.
    getElement("_TOP_SECRET_").setProperty("waitForReset","true");
    getElement("_TOP_SECRET_").setProperty("visible","false");
    getElement("_TOP_SECRET_").setProperty("background","green");
    getElement("_TOP_SECRET_").setProperty("size","100,100");
    // Each element is added under a name, configured with setProperty, and its object is cast into
    // the matching public field. Every element is added after the element it names as parent:
    // frames before panels, panels before their contents.
    addElement( new ControlFrame() ,"galtonFrame");
    // Every element gets updateAfterModelAction() as its second action.
    getElement("galtonFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("galtonFrame").setProperty("exit","true");
    // Closing this frame is set to exit, with _model._onExit() as the exit action.
    getElement("galtonFrame").setProperty("onExit","_model._onExit()");
    getElement("galtonFrame").setProperty("waitForReset","true");
    getElement("galtonFrame").setProperty("title",_simulation.translateString("View.galtonFrame.title","Galton Board"));
    getElement("galtonFrame").setProperty("layout","border");
    getElement("galtonFrame").setProperty("visible","true");
    getElement("galtonFrame").setProperty("location","7,0");
    // Sizes and texts go through translateString with a key and a fallback value, so a translation
    // can replace them.
    getElement("galtonFrame").setProperty("size",_simulation.translateString("View.galtonFrame.size","\"561,401\""));
    galtonFrame=(Component) getElement("galtonFrame").getObject();
    addElement(new ControlPlottingPanel(),"galtonPanel");
    getElement("galtonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("galtonPanel").setProperty("position","center");
    getElement("galtonPanel").setProperty("parent","galtonFrame");
    getElement("galtonPanel").setProperty("autoscaleX","false");
    getElement("galtonPanel").setProperty("autoscaleY","false");
    // Autoscaling is off, so the x range runs from a value computed by a model method up to N. The
    // y range is given as N for the minimum and -1 for the maximum.
    getElement("galtonPanel").setProperty("minimumX","%_model._method_for_galtonPanel_minimumX()%");
    getElement("galtonPanel").setProperty("maximumX","N");
    getElement("galtonPanel").setProperty("minimumY","N");
    getElement("galtonPanel").setProperty("maximumY","-1");
    getElement("galtonPanel").setProperty("title",_simulation.translateString("View.galtonPanel.title","Galton Board"));
    galtonPanel=(PlottingPanel2D) getElement("galtonPanel").getObject();
    addElement(new ControlParticleSet(),"pegSet");
    getElement("pegSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("pegSet").setProperty("parent","galtonPanel");
    // With enabled set to false, the 8-pixel peg markers take no mouse interaction.
    getElement("pegSet").setProperty("elementnumber","npegs");
    getElement("pegSet").setProperty("x","x");
    getElement("pegSet").setProperty("y","y");
    getElement("pegSet").setProperty("sizex","8");
    getElement("pegSet").setProperty("sizey","8");
    getElement("pegSet").setProperty("pixelSize","true");
    getElement("pegSet").setProperty("enabled","false");
    pegSet=(ElementSet) getElement("pegSet").getObject();
    addElement(new ControlTrace(),"trace");
    getElement("trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("trace").setProperty("parent","galtonPanel");
    getElement("trace").setProperty("x","xball");
    getElement("trace").setProperty("y","yball");
    // connected joins the successive ball positions into a line, drawn green with stroke 3.
    getElement("trace").setProperty("norepeat","true");
    getElement("trace").setProperty("connected","true");
    getElement("trace").setProperty("color","GREEN");
    getElement("trace").setProperty("stroke","3");
    trace=(InteractiveTrace) getElement("trace").getObject();
    addElement(new ControlParticle(),"ball");
    getElement("ball").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("ball").setProperty("parent","galtonPanel");
    getElement("ball").setProperty("x","xball");
    getElement("ball").setProperty("y","yball");
    getElement("ball").setProperty("sizex","8");
    getElement("ball").setProperty("sizey","8");
    getElement("ball").setProperty("pixelSize","true");
    // The red ball is 8 pixels and not interactive, like the pegs.
    getElement("ball").setProperty("enabled","false");
    getElement("ball").setProperty("color","RED");
    ball=(InteractiveParticle) getElement("ball").getObject();
    // The north strip holds the N and p editors side by side in a centered flow.
    addElement(new ControlPanel(),"paramPanel");
    getElement("paramPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("paramPanel").setProperty("position","north");
    getElement("paramPanel").setProperty("parent","galtonFrame");
    getElement("paramPanel").setProperty("layout","flow:center,0,0");
    getElement("paramPanel").setProperty("borderType","LOWERED_ETCHED");
    paramPanel=(JPanel) getElement("paramPanel").getObject();
    addElement(new ControlPanel(),"NPanel");
    getElement("NPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("NPanel").setProperty("position","center");
    getElement("NPanel").setProperty("parent","paramPanel");
    getElement("NPanel").setProperty("layout","flow:center,0,0");
    NPanel=(JPanel) getElement("NPanel").getObject();
    addElement(new ControlLabel(),"NLabel");
    getElement("NLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("NLabel").setProperty("position","center");
    getElement("NLabel").setProperty("parent","NPanel");
    getElement("NLabel").setProperty("text",_simulation.translateString("View.NLabel.text","\"  N = \""));
    NLabel=(JLabel) getElement("NLabel").getObject();
    addElement(new ControlParsedNumberField(),"NField");
    getElement("NField").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("NField").setProperty("parent","NPanel");
    getElement("NField").setProperty("variable","N");
    getElement("NField").setProperty("format",_simulation.translateString("View.NField.format","0"));
    // Whether N can be edited comes from a model method, and entering a value runs another model
    // method.
    getElement("NField").setProperty("editable","%_model._method_for_NField_editable()%");
    getElement("NField").setProperty("action","_model._method_for_NField_action()");
    getElement("NField").setProperty("size",_simulation.translateString("View.NField.size","40,20"));
    NField=(JTextField) getElement("NField").getObject();
    addElement(new ControlPanel(),"pPanel");
    getElement("pPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("pPanel").setProperty("position","center");
    getElement("pPanel").setProperty("parent","paramPanel");
    getElement("pPanel").setProperty("layout","flow:center,0,0");
    pPanel=(JPanel) getElement("pPanel").getObject();
    addElement(new ControlLabel(),"pLabel");
    getElement("pLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("pLabel").setProperty("position","center");
    getElement("pLabel").setProperty("parent","pPanel");
    getElement("pLabel").setProperty("text",_simulation.translateString("View.pLabel.text","\"    p = \""));
    pLabel=(JLabel) getElement("pLabel").getObject();
    addElement(new ControlParsedNumberField(),"pField");
    getElement("pField").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("pField").setProperty("parent","pPanel");
    getElement("pField").setProperty("variable","p");
    // pField starts at 0.50, and reset sets it back to this value.
    getElement("pField").setProperty("value","0.50");
    getElement("pField").setProperty("format",_simulation.translateString("View.pField.format","0.00"));
    // As with N, a model method decides whether p is editable, and another runs on entry.
    getElement("pField").setProperty("editable","%_model._method_for_pField_editable()%");
    getElement("pField").setProperty("action","_model._method_for_pField_action()");
    getElement("pField").setProperty("size",_simulation.translateString("View.pField.size","40,20"));
    pField=(JTextField) getElement("pField").getObject();
    addElement(new ControlPanel(),"controlPanel");
    getElement("controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("controlPanel").setProperty("position","south");
    getElement("controlPanel").setProperty("parent","galtonFrame");
    getElement("controlPanel").setProperty("layout","flow:center,0,0");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    controlPanel=(JPanel) getElement("controlPanel").getObject();
    addElement(new ControlPanel(),"buttonPanel");
    getElement("buttonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("buttonPanel").setProperty("position","center");
    getElement("buttonPanel").setProperty("parent","controlPanel");
    // The three buttons fill a 1-by-3 grid in the order they are added: start/stop, step, reset.
    getElement("buttonPanel").setProperty("layout","grid:1,3,0,0");
    getElement("buttonPanel").setProperty("size",_simulation.translateString("View.buttonPanel.size","220,20"));
    buttonPanel=(JPanel) getElement("buttonPanel").getObject();
    addElement(new ControlTwoStateButton(),"startStopButton");
    getElement("startStopButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("startStopButton").setProperty("position","center");
    getElement("startStopButton").setProperty("parent","buttonPanel");
    // The button's state comes from _isPaused; the play image and actionOn belong to one state,
    // and the pause image and actionOff to the other.
    getElement("startStopButton").setProperty("variable","_isPaused");
    getElement("startStopButton").setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"));
    getElement("startStopButton").setProperty("actionOn","_model._method_for_startStopButton_actionOn()");
    getElement("startStopButton").setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("startStopButton").setProperty("actionOff","_model._method_for_startStopButton_actionOff()");
    startStopButton=(JButton) getElement("startStopButton").getObject();
    addElement(new ControlButton(),"stepBtn");
    getElement("stepBtn").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("stepBtn").setProperty("parent","buttonPanel");
    getElement("stepBtn").setProperty("image",_simulation.translateString("View.stepBtn.image","/org/opensourcephysics/resources/controls/images/step.gif"));
    // Step and reset only call model methods; their effect on the display comes through the next
    // propagateValues.
    getElement("stepBtn").setProperty("action","_model._method_for_stepBtn_action()");
    stepBtn=(JButton) getElement("stepBtn").getObject();
    addElement(new ControlButton(),"resetButton");
    getElement("resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("resetButton").setProperty("position","north");
    getElement("resetButton").setProperty("parent","buttonPanel");
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("resetButton").setProperty("action","_model._method_for_resetButton_action()");
    resetButton=(JButton) getElement("resetButton").getObject();
    addElement(new ControlCheckBox(),"highSpeedCheckBox");
    getElement("highSpeedCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("highSpeedCheckBox").setProperty("parent","controlPanel");
    getElement("highSpeedCheckBox").setProperty("variable","highSpeed");
    // The box starts selected and is bound to highSpeed, which read(String) stores into
    // _model.highSpeed.
    getElement("highSpeedCheckBox").setProperty("selected","true");
    getElement("highSpeedCheckBox").setProperty("text",_simulation.translateString("View.highSpeedCheckBox.text","High Speed"));
    highSpeedCheckBox=(JCheckBox) getElement("highSpeedCheckBox").getObject();
    addElement( new ControlFrame() ,"histogramFrame");
    getElement("histogramFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("histogramFrame").setProperty("waitForReset","true");
    getElement("histogramFrame").setProperty("title",_simulation.translateString("View.histogramFrame.title","Results Histogram"));
    getElement("histogramFrame").setProperty("layout","border");
    getElement("histogramFrame").setProperty("visible","true");
    // The histogram frame is placed at 3,406, below the board frame at 7,0.
    getElement("histogramFrame").setProperty("location","3,406");
    getElement("histogramFrame").setProperty("size",_simulation.translateString("View.histogramFrame.size","\"559,400\""));
    histogramFrame=(Component) getElement("histogramFrame").getObject();
    addElement(new ControlPlottingPanel(),"plottingPanel");
    getElement("plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("plottingPanel").setProperty("position","center");
    getElement("plottingPanel").setProperty("parent","histogramFrame");
    getElement("plottingPanel").setProperty("autoscaleX","false");
    // Only y is autoscaled, starting from the range 0 to 0.25. The x axis again ends at N and
    // starts at a value from a model method.
    getElement("plottingPanel").setProperty("autoscaleY","true");
    getElement("plottingPanel").setProperty("minimumX","%_model._method_for_plottingPanel_minimumX()%");
    getElement("plottingPanel").setProperty("maximumX","N");
    getElement("plottingPanel").setProperty("minimumY","0");
    getElement("plottingPanel").setProperty("maximumY","0.25");
    getElement("plottingPanel").setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Probability Distribution\""));
    getElement("plottingPanel").setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"Final Location\""));
    getElement("plottingPanel").setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"Probability\""));
    getElement("plottingPanel").setProperty("yFormat",_simulation.translateString("View.plottingPanel.yFormat","\"P=0.00\""));
    // The TRmessage text comes from a model method.
    getElement("plottingPanel").setProperty("TRmessage","%_model._method_for_plottingPanel_TRmessage()%");
    plottingPanel=(PlottingPanel2D) getElement("plottingPanel").getObject();
    addElement(new ControlHistogram(),"histogram");
    getElement("histogram").setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    getElement("histogram").setProperty("parent","plottingPanel");
    getElement("histogram").setProperty("discrete","false");
    // normalized makes the bars show proportions for the Probability axis, and the bars are offset
    // by -0.5.
    getElement("histogram").setProperty("normalized","true");
    getElement("histogram").setProperty("barOffset","-0.5");
    histogram=(Histogram) getElement("histogram").getObject();

  }

  /**
   * Method to reset variables and elements to initial values
   */
  @Override
  public void reset() {
    // Only the fixed-value properties from createControl are set again. Properties bound to
    // variables or model methods, such as maximumX, minimumX, editable and the actions, are left
    // to their bindings.
    getElement("galtonFrame").setProperty("title",_simulation.translateString("View.galtonFrame.title","Galton Board"));
    getElement("galtonFrame").setProperty("visible","true");
    getElement("galtonPanel").setProperty("autoscaleX","false");
    getElement("galtonPanel").setProperty("autoscaleY","false");
    getElement("galtonPanel").setProperty("maximumY","-1");
    getElement("galtonPanel").setProperty("title",_simulation.translateString("View.galtonPanel.title","Galton Board"));
    getElement("pegSet").setProperty("sizex","8");
    getElement("pegSet").setProperty("sizey","8");
    getElement("pegSet").setProperty("pixelSize","true");
    getElement("pegSet").setProperty("enabled","false");
    getElement("trace").setProperty("norepeat","true");
    getElement("trace").setProperty("connected","true");
    getElement("trace").setProperty("color","GREEN");
    getElement("trace").setProperty("stroke","3");
    getElement("ball").setProperty("sizex","8");
    getElement("ball").setProperty("sizey","8");
    getElement("ball").setProperty("pixelSize","true");
    getElement("ball").setProperty("enabled","false");
    getElement("ball").setProperty("color","RED");
    getElement("paramPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("NPanel");
    getElement("NLabel").setProperty("text",_simulation.translateString("View.NLabel.text","\"  N = \""));
    getElement("NField").setProperty("format",_simulation.translateString("View.NField.format","0"));
    getElement("NField").setProperty("size",_simulation.translateString("View.NField.size","40,20"));
    getElement("pPanel");
    getElement("pLabel").setProperty("text",_simulation.translateString("View.pLabel.text","\"    p = \""));
    // Restores pField's starting value of 0.50.
    getElement("pField").setProperty("value","0.50");
    getElement("pField").setProperty("format",_simulation.translateString("View.pField.format","0.00"));
    getElement("pField").setProperty("size",_simulation.translateString("View.pField.size","40,20"));
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonPanel").setProperty("size",_simulation.translateString("View.buttonPanel.size","220,20"));
    getElement("startStopButton").setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"));
    getElement("startStopButton").setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepBtn").setProperty("image",_simulation.translateString("View.stepBtn.image","/org/opensourcephysics/resources/controls/images/step.gif"));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    // The High Speed box is selected again, as at creation.
    getElement("highSpeedCheckBox").setProperty("selected","true");
    getElement("highSpeedCheckBox").setProperty("text",_simulation.translateString("View.highSpeedCheckBox.text","High Speed"));
    getElement("histogramFrame").setProperty("title",_simulation.translateString("View.histogramFrame.title","Results Histogram"));
    getElement("histogramFrame").setProperty("visible","true");
    getElement("plottingPanel").setProperty("autoscaleX","false");
    getElement("plottingPanel").setProperty("autoscaleY","true");
    getElement("plottingPanel").setProperty("minimumY","0");
    getElement("plottingPanel").setProperty("maximumY","0.25");
    getElement("plottingPanel").setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Probability Distribution\""));
    getElement("plottingPanel").setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"Final Location\""));
    getElement("plottingPanel").setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"Probability\""));
    getElement("plottingPanel").setProperty("yFormat",_simulation.translateString("View.plottingPanel.yFormat","\"P=0.00\""));
    getElement("histogram").setProperty("discrete","false");
    getElement("histogram").setProperty("normalized","true");
    getElement("histogram").setProperty("barOffset","-0.5");
    // The library's own reset runs last, after the properties have been restored.
    super.reset();
  }

}
