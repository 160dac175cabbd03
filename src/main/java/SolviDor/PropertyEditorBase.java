package SolviDor;

import java.beans.PropertyEditorSupport;

/**
 * Base of the beans' property editors. A read-only editor shows its value but refuses text
 * input.
 */
public class PropertyEditorBase extends PropertyEditorSupport {
  private final boolean readOnly;

  public PropertyEditorBase() {
    this(false);
  }

  public PropertyEditorBase(boolean readOnly) {
    this.readOnly = readOnly;
  }

  @Override
  public void setAsText(String text) throws IllegalArgumentException {
    if (readOnly) throw new IllegalArgumentException("The property is read-only.");
    setValue(text);
  }
}
