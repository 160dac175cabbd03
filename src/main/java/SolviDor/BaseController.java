package SolviDor;

/**
 * Base of every engine a bean creates. It holds the bean's lock, the "applying defaults" flag and
 * the GUI flag, parses config strings into a ParameterRequest for the getProperty hook, and routes
 * errors to the (int, String) hook that passes them to the bean.
 *
 * Member names the beans use: initializing, needsGuiCheck(), setGuiAvailable(boolean),
 * config(String), getProperty(ParameterRequest) (hook), reportError(ProcessingException),
 * reportError(int, String) (hook; its default calls onError), doEvents(), interrupt(), dispose().
 */
public class BaseController extends AggregateBase {
  /** Name of the operating system, "" when unknown. */
  public static String platformName = System.getProperty("os.name", "");

  /** Set by the bean while it applies its defaults. */
  public boolean initializing;

  private boolean guiChecked;
  private boolean guiAvailable;
  private boolean reportingError;
  protected volatile boolean interrupted;

  public BaseController(Object lock) {
    super(lock);
  }

  /* ---------------- GUI ---------------- */

  /** True until the bean has said whether a GUI is available. */
  public boolean needsGuiCheck() {
    return !guiChecked;
  }

  public void setGuiAvailable(boolean available) {
    guiChecked = true;
    guiAvailable = available;
  }

  public boolean isGuiAvailable() {
    return guiAvailable;
  }

  /* ---------------- config ---------------- */

  /** "Name" returns the setting, "Name=Value" sets it and returns "". */
  public String config(String request) throws ProcessingException {
    return getProperty(new ParameterRequest(request));
  }

  /** Hook for the engine's settings; the base knows none and answers "". */
  protected String getProperty(ParameterRequest request) throws ProcessingException {
    return "";
  }

  /* ---------------- errors ---------------- */

  /**
   * Passes the error to the (int, String) hook. An error raised while one is being reported (a
   * listener that throws) is dropped, so the two cannot call each other without end.
   */
  public void reportError(ProcessingException e) {
    if (reportingError) return;
    reportingError = true;
    try {
      reportError(e.getCode(), e.getMessage());
    } finally {
      reportingError = false;
    }
  }

  public void reportError(int code, String description) {
    onError(code, description);
  }

  /* ---------------- events and life cycle ---------------- */

  /** Processes pending GUI events. */
  public void doEvents() throws ProcessingException {
    EventPump.pump(this);
  }

  /** Asks a running operation to stop: sets the flag, then wakes anything waiting on the lock. */
  public void interrupt() throws ProcessingException {
    interrupted = true;
    synchronized (baseController) {
      baseController.notifyAll();
    }
  }

  /** Releases what the engine holds; the base holds nothing. */
  public void dispose() throws ProcessingException {
  }

  /* ---------------- EventPump hooks ---------------- */

  /** Events are pumped through a queue of our own only when a GUI is there. */
  boolean isPumpRequired() {
    return guiAvailable;
  }

  /** Called after EventPump dispatched one event. */
  void eventDispatched() {
  }

  /** 1 would take events from the system queue directly; engines push a DispatchQueue (0). */
  static int getEventMode() {
    return 0;
  }
}
