/*
 * Presents a List of IN_T values as a List of OUT_T values, converting each element through
 * convertOut and convertIn as it passes out or in. The elements live only in the wrapped list.
 * Index operations go straight to it, and mutators throw UnsupportedOperationException when
 * readOnly is set. Iterators and sublists are new wrappers that call back into this list's
 * conversions and carry the same read-only flag.
 */
package SolviDor;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * <p>Abstract class used to recursively wrap complex collections within
 *    conversion adapters so that we can enforce implied subclass types
 *    as collections are nested.</p>
 * <p>This class wraps one List interface implementation with another
 *    by automatically invoking conversion functions within the sender
 *    such that returned object types reflect those requested.</p>
 *
 **/
public abstract class ConvertingList<OUT_T,IN_T>
  extends ConvertingCollection<OUT_T,IN_T>
  implements List<OUT_T>
{
  /**
   * This is the same object the superclass holds, kept here with the List type so the index
   * methods can reach it.
   */
  private List delegate = null;

  public ConvertingList( java.util.List delegate, boolean readOnly )
  {
    super( delegate, readOnly );
    this.delegate = delegate;
  }

  public void add( int index, OUT_T o )
  {
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: list is read-only." );
    delegate.add( index, toIn( o ) );
  }

  public boolean addAll( int i, Collection<? extends OUT_T> c )
  {
    throw new RuntimeException( "AddAll is not yet implemented." );
  }

  public OUT_T get( int i )
  {
    return toOut( (IN_T)delegate.get( i ) );
  }

  public int indexOf( Object o )
  {
    // A null argument stays null through toIn, so the search looks for a null element. Any other
    // argument is converted before the delegate compares it.
    return delegate.indexOf( (IN_T)toIn( (OUT_T) o ) );
  }

  public int lastIndexOf( Object o )
  {
    return delegate.lastIndexOf( toIn( (OUT_T) o ) );
  }

  public ListIterator<OUT_T> listIterator( int i )
  {
    // The iterator starts at index i of the delegate and converts in both directions, so its set
    // and add store IN_T values.
    return( new ConvertingListIterator<OUT_T,IN_T>( delegate.listIterator( i ), readOnly )
    {
      @Override
      protected OUT_T convertOut( IN_T o )
      {
        return ConvertingList.this.convertOut( o );
      }
      @Override
      protected IN_T convertIn( OUT_T o )
      {
        return ConvertingList.this.convertIn( o );
      }
    }
    );
  }

  public ListIterator<OUT_T> listIterator()
  {
    return listIterator( 0 );
  }

  public OUT_T remove( int i )
  {
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: list is read-only." );
    return toOut( (IN_T)delegate.remove( i ) );
  }

  public OUT_T set( int i, OUT_T o )
  {
    if( readOnly ) throw new UnsupportedOperationException( "Operation prohibited: list is read-only." );
    // Returns the element that was at i, converted out, or null if it was null.
    return toOut( (IN_T)delegate.set( i, toIn( o ) ) );
  }

  public List<OUT_T> subList( int fromIndex, int toIndex )
  {
    // The sublist is a view from delegate.subList, wrapped with this list's conversions, so writes
    // through it reach the same delegate.
    return( new ConvertingList<OUT_T,IN_T>( delegate.subList( fromIndex, toIndex ), readOnly )
    {
      @Override
      protected OUT_T convertOut( IN_T o )
      {
        return ConvertingList.this.convertOut( o );
      }
      @Override
      protected IN_T convertIn( OUT_T o )
      {
        return ConvertingList.this.convertIn( o );
      }
    }
    );
  }
  
}
