package SolviDor;

import java.util.List;

/**
 * A ConvertingList whose hooks are named wrap (stored element to list element) and unwrap (list
 * element to stored element).
 */
public abstract class WrapperList extends ConvertingList<Object, Object> {
  public WrapperList(List list, boolean readOnly) {
    super(list, readOnly);
  }

  protected abstract Object wrap(Object stored);

  protected abstract Object unwrap(Object element);

  @Override
  protected Object convertOut(Object in) {
    return wrap(in);
  }

  @Override
  protected Object convertIn(Object out) {
    return unwrap(out);
  }
}
