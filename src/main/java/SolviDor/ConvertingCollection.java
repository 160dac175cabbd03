package SolviDor;

import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Abstract class used to recursively wrap complex collections within
 *    conversion adapters so that we can enforce implied subclass types
 *    as collections are nested.</p>
 * <p>This class wraps one Collection interface implementation with another
 *    by automatically invoking conversion functions within the sender
 *    such that returned object types reflect those requested.</p>
 *
 **/
abstract class ConvertingCollection<OUT_T,IN_T>
  implements Collection<OUT_T>
{
  ///////////////////// Privates ////////////////////

  private Collection delegate = null;
  protected boolean readOnly = false;

  ///////////////////// Ctor'ers ////////////////////

  /**
   * @param delegate A pre-existing Collection implementation to wrap.
   *        Add and remove operations invoke this object directly.
   * @param readOnly Whether or not we are wrapping a read-only, or
   *        immutable, object.  The immutability extends beyond our
   *        wrapping of it.  That is, if we are immutable, and we
   *        return iterators, those iterators will be immutable also.
   **/
  public ConvertingCollection( Collection delegate, boolean readOnly )
  {
    this.delegate = delegate;
    this.readOnly = readOnly;
  }

  ///////////////////// Abstracts ////////////////////

  /**
   * Coverts the upstream/class inbound object to the downstream/subclass outbound object-type,
   * that is, the type that has been declared in THIS Collection implementation.
   * The IN-type is the implied type of the object stored in the delegate collection and returned
   * from the appropriate method calls.  The OUT-Type is the implied type of the objects
   * stored here, and also the type returned from this implementation's outward facing
   * method calls.  It is assumed, and it should be true, that if the getters
   * are converting IN to OUT, the setters are converting OUT to IN.
   **/
  protected abstract OUT_T convertOut( IN_T in );

  /**
   * Converts the OUT object to the IN object, which is the object type whose
   * collection has actually been delegated.
   **/
  protected abstract IN_T convertIn( OUT_T out );

  /**
   * @return null if in is null, else the return result of convertOut.
   */
  final protected OUT_T toOut( IN_T in )
  {
    // Null passes through unconverted, so convertOut never sees null.
    return (( in == null ) ? null : convertOut( in ));
  }

  /**
   * @return null if out is null, else the return result of convertIn.
   */
  final protected IN_T toIn( OUT_T out )
  {
    return (( out == null ) ? null : convertIn( out ));
  }

  ///////////////////// Sender (we wrap implementation of) ////////////////////

  public boolean add( OUT_T element )
  {
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: list is read-only." );
    // The element is stored in the delegate in its converted inner form.
    return delegate.add( toIn( element ) );
  }

  public boolean addAll( Collection<? extends OUT_T> c )
  {
    throw new RuntimeException( "AddAll is not yet implemented." );
  }

  public void clear()
  {
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: list is read-only." );
    this.delegate.clear();
  }

  public boolean contains( Object o )
  {
    // The object is cast unchecked, so a value of the wrong type fails only inside convertIn or is
    // passed through as null.
    return( delegate.contains( toIn( (OUT_T)o ) ) );
  }

  public boolean containsAll( Collection<?> c )
  {
    // Each element goes through contains, so the same conversion applies one by one.
    for( Iterator i = c.iterator(); i.hasNext(); )
      if( contains( i.next() ) == false )
        return false;
    return true;
  }

  public boolean isEmpty()
  {
    return delegate.isEmpty();
  }

  public Iterator<OUT_T> iterator()
  {
    // The iterator carries the read-only flag, so removal through it is refused too.
    return( new ConvertingIterator<OUT_T,IN_T>( delegate.iterator(), readOnly )
      {
        @Override
        public OUT_T convertOut( IN_T o )
        {
          return ConvertingCollection.this.convertOut( o );
        }
      }
    );
  }

  public boolean remove( Object o )
  {
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: list is read-only." );
    return delegate.remove( toIn( (OUT_T) o ) );
  }

  public boolean removeAll( Collection<?> c )
  {
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: list is read-only." );
    boolean b = false;
    // Returns true when at least one element was removed.
    for( Iterator i = c.iterator(); i.hasNext(); )
      if( remove( i.next() ) )
        b = true;
    return b;
  }

  public boolean retainAll( java.util.Collection<?> c )
  {
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: list is read-only." );
    boolean b = false;
    // Elements are removed while iterating a snapshot array of this collection, so the delegate
    // is not changed under a live iterator.
    for( Object o : toArray() )
    {
      if( c.contains( o ) == false )
      {
        if( remove( o ) )
          b = true;
      }
    }
    return b;
  }

  public int size()
  {
    return delegate.size();
  }

  public Object[] toArray()
  {
    // Always builds a new array of exactly size() elements.
    return toArray( new Object[ size() ] );
  }

  public <T> T[] toArray( T[] a )
  {
    if( a.length < size() ) // if we need to build our own
    {
      // A too-small array is replaced by a new array of the caller's component type.
      a = (T[])java.lang.reflect.Array.newInstance( a.getClass().getComponentType(), size() );
    }
    int n = 0;
    for( Iterator i = iterator(); i.hasNext(); )
    {
      // Elements are copied in converted outer form.
      a[ n++ ] = (T)i.next();
    }
    if( a.length > size() ) // if the size didn't fill it up in a way that could be mistaken for the stopping point
    {
      // A larger array gets null right after the last element, as Collection.toArray specifies.
      a[ size() ] = null;
    }
    return a;
  }

}
