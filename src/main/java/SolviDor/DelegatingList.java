package SolviDor;

import java.util.List;

/**
 * A ConvertingList whose hooks are named fromNative (stored element to list element) and
 * toNative (list element to stored element).
 */
public abstract class DelegatingList extends ConvertingList<Object, Object> {
  public DelegatingList(List list, boolean readOnly) {
    super(list, readOnly);
  }

  protected abstract Object fromNative(Object nativeObject);

  protected abstract Object toNative(Object userObject);

  @Override
  protected Object convertOut(Object in) {
    return fromNative(in);
  }

  @Override
  protected Object convertIn(Object out) {
    return toNative(out);
  }
}
