package SolviDor;

import java.util.List;

/**
 * A ConvertingList whose hooks are named wrapItem (stored element to list element) and
 * unwrapItem (list element to stored element).
 */
public abstract class WrappedList extends ConvertingList<Object, Object> {
  public WrappedList(List list, boolean readOnly) {
    super(list, readOnly);
  }

  protected abstract Object wrapItem(Object stored);

  protected abstract Object unwrapItem(Object element);

  @Override
  protected Object convertOut(Object in) {
    return wrapItem(in);
  }

  @Override
  protected Object convertIn(Object out) {
    return unwrapItem(out);
  }
}
