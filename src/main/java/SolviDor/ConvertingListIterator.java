package SolviDor;

import java.util.ListIterator;

/**
 * <p>Abstract class used to recursively wrap complex collections within
 *    conversion adapters so that we can enforce implied subclass types
 *    as collections are nested.</p>
 * <p>This class wraps one ListIterator interface implementation with another
 *    by automatically invoking conversion functions within the sender
 *    such that returned object types reflect those requested.</p>
 *
 **/
abstract class ConvertingListIterator<OUT_T,IN_T>
  extends ConvertingIterator<OUT_T,IN_T>
  implements ListIterator<OUT_T>
{
  private ListIterator delegate = null;

  public ConvertingListIterator( ListIterator delegate, boolean readOnly )
  {
    super( delegate, readOnly );
    this.delegate = delegate;
  }

  abstract protected IN_T convertIn( OUT_T out );
  final protected IN_T toIn( OUT_T out )
  {
    return (( out == null ) ? null : convertIn( out ));
  }

  public void add( OUT_T o )
  {
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: collection is read-only." );
    delegate.add( toIn( o ) );
  }
  public boolean hasPrevious()
  {
    return delegate.hasPrevious();
  }
  public int nextIndex()
  {
    return delegate.nextIndex();
  }
  public OUT_T previous()
  {
    // The cast to the inner type is unchecked, as in next.
    return toOut( (IN_T)delegate.previous() );
  }
  public int previousIndex()
  {
    return delegate.previousIndex();
  }
  public void set( OUT_T o )
  {
    // Setting is refused when read-only, as adding and remove are.
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: collection is read-only." );
    delegate.set( toIn( o ) );
  }

}
