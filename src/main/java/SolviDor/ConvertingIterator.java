package SolviDor;

import java.util.Iterator;

/**
 * <p>Abstract class used to recursively wrap complex collections within
 *    conversion adapters so that we can enforce implied subclass types
 *    as collections are nested.</p>
 * <p>This class wraps one Iterator interface implementation with another
 *    by automatically invoking conversion functions within the sender
 *    such that returned object types reflect those requested.</p>
 **/
abstract class ConvertingIterator<OUT_T,IN_T>
  implements Iterator<OUT_T>
{    

  ///////////////////// Privates ////////////////////

  private Iterator delegate = null;
  protected boolean readOnly = false;

  ///////////////////// Ctor'ers ////////////////////

  /**
   * @param delegate A pre-existing Iterator implementation to wrap.
   *        We invoke this object directly for all of our implementations.
   * @param readOnly Whether modifying operations, such as remove, are
   *        prohibited.
   **/
  public ConvertingIterator( Iterator delegate, boolean readOnly )
  {
    // All calls go to this iterator; it is not copied.
    this.delegate = delegate;
    this.readOnly = readOnly;
  }

  ///////////////////// Abstracts ////////////////////

  /**
   * Converts the upstream inbound object to the subclass outbound object,
   * that is, the type that has been declared in THIS Iterator implementation.
   * The IN-type is the implied type of the object stored in the delegate iterator
   * and returned from the appropriate method calls.  The OUT-Type is the implied
   * type of the objects stored here, and also the type returned from this
   * implementation's outward facing method calls.
   **/
  abstract protected OUT_T convertOut( IN_T objectIn );

  /**
   * @return null if in is null, else the return result of convertOut.
   */
  final protected OUT_T toOut( IN_T in )
  {
    // Null passes through unconverted, so convertOut never receives null.
    return (( in == null ) ? null : convertOut( in ));
  }

  ///////////////////// Sender (we wrap implementation of) ////////////////////

  public boolean hasNext()
  {
    return delegate.hasNext();
  }

  public OUT_T next()
  {
    // The element is cast unchecked to the inner type before conversion.
    return toOut( (IN_T)delegate.next() );
  }

  public void remove()
  {
    // Removal is refused before reaching the delegate when read-only.
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: collection is read-only." );
    delegate.remove();
  }

}
