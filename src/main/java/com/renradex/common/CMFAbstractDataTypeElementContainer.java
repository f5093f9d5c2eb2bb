package com.renradex.common;

import com.renradex.CMFPosition;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import java.util.ArrayList;

/**
 * Container object. Maintains collection of elements
 */
public abstract class CMFAbstractDataTypeElementContainer extends CMFAbstractDataTypeCustom implements IMFElementContainer {

	protected ArrayList<CMFAbstractParam> mFieldList;

	/**
	 * Constructor: Used by derived objects
	 * @param document	- Parent document, document that created this object.
	 */
	public CMFAbstractDataTypeElementContainer( CMFAbstractDataDocument document ) {
		super( document );
		mFieldList = new ArrayList<>( );
	}

	/**
	 * Returns data type value.
	 * @return data type value.
	 */
	@Override
	public abstract eDataType getDataType( );

	/**
	 * Used internally. Creates new instance of data type field.
	 * @return	new instance of data type field.
	 */
	protected abstract CMFAbstractParam newFieldElement( );

	/**
	 * Copies attributes from the source object
	 * @param source - source of data to copy
	 */
	@Override
	public void copy( IMFElementContainer source ) {
		// The self-copy guard matters because cloning into this list while iterating it would
		// throw ConcurrentModificationException.
		if( !(source instanceof CMFAbstractDataTypeElementContainer) || source == this )
			return;
		
		CMFAbstractDataTypeElementContainer from = (CMFAbstractDataTypeElementContainer)source;

		// This resolves to the single-element copy, which sets name, description and deprecation.
		super.copy( from );

		// Clones belong to this object's document. addElement drops any clone whose ID is already
		// present.
		for ( CMFAbstractParam elemField : from.mFieldList )
			addElement( elemField.clone( mDocument ) );
	}

	/**
	 * Returns element having the given ID
	 * @param elemId - ID Value of the element to find
	 * @return IMFElement by given ID or null if not found
	 */
	@Override
	public IMFElement getElement( int elemId ) {
		IMFElement result = null;
		for ( CMFAbstractParam field : mFieldList ) {
			if ( field.getId( ) == elemId ) {
				result = field;
				break;
			}
		}

		return result;
	}

	/**
	 * Returns element having the given name
	 * @param elemName - Name of the element to find
	 * @return IMFElement by given name or null if not found
	 */
	@Override
	public IMFElement getElement( String elemName ) {
		IMFElement result = null;
		for ( CMFAbstractParam field : mFieldList ) {
			// The name comparison is case-sensitive, and the first match wins.
			if ( field.getName( ).equals( elemName ) ) {
				result = field;
				break;
			}
		}

		return result;
	}

	/**
	 * Creates and returns a new field element
	 */
	@Override
	public IMFElement createElement( ) {
		CMFAbstractParam result	= this.newFieldElement( );
		// The new field takes the document's first data type, or null when that list is empty. It
		// is appended without a duplicate-ID check.
		result.setDataType( !mDocument.getDataTypeList( ).isEmpty( ) ? mDocument.getDataTypeList( ).get( 0 ) : null );
		result.setParent( this );
		mFieldList.add( result );

		return result;
	}

	/**
	 * Removes element, Field
	 * @param elemId - id of the element to remove
	 * @return true if element removed
	 */
	@Override
	public boolean removeElement( int elemId ) {
		boolean result = false;

		// Only the first field with that ID is removed.
		for ( int i = 0; i < mFieldList.size( ); ++i ) {
			if ( mFieldList.get( i ).getId( ) == elemId ) {
				result = true;
				mFieldList.remove( i );
				break;
			}
		}

		return result;
	}

	@Override
	public boolean removeElement( String elemName ) {
		boolean result = false;

		for ( int i = 0; i < mFieldList.size( ); ++i ) {
			if ( mFieldList.get( i ).getName( ).equals( elemName ) ) {
				result = true;
				mFieldList.remove( i );
				break;
			}
		}

		return result;
	}

	/**
	 * Adds new element, field in the data type
	 * @param newElement - Element to add
	 */
	@Override
	public void addElement( IMFElement newElement ) {
		if ( !(newElement instanceof CMFAbstractParam) )
			return;

		// Duplicate IDs are rejected, including 0, so only one field with ID 0 can be added this
		// way.
		for ( CMFAbstractParam elem : mFieldList ) {
			if ( elem.getId( ) == newElement.getId( ) )
				return;
		}

		((CMFAbstractParam)newElement).setParent( this );
		mFieldList.add( (CMFAbstractParam)newElement );
	}

	@Override
	public ArrayList<?> getElementList( ) {
		return mFieldList;
	}

	@Override
	public int getElementPosition( IMFElement element ) {
		for ( int i = 0; i < mFieldList.size( ); ++i )
			if ( element.getId( ) == mFieldList.get( i ).getId( ) )
				return i;

		return IMFConstants.sInvalidPosition;
	}

	@Override
	public CMFPosition moveElement( int whichElement, int moveSteps ) {
		CMFPosition result = null;
		if ( whichElement < mFieldList.size( ) ) {
			CMFAbstractParam element = mFieldList.get( whichElement );
			// The target is clamped to the list bounds. With 5 fields, index 1 moved -3 goes to 0,
			// and index 3 moved +4 goes to 4.
			int toPos = whichElement + moveSteps;

			if ( moveSteps < 0 ) {
				toPos = toPos < 0 ? 0 : toPos;
			} else if ( moveSteps > 0 ) {
				toPos = toPos >= mFieldList.size( ) ? mFieldList.size( ) - 1 : toPos;
			}

			if ( toPos != whichElement ) {
				// Removing first and then inserting at toPos places the element at toPos in the
				// resulting list.
				mFieldList.remove( whichElement );
				mFieldList.add( toPos, element );
			}

			// A position is returned even when nothing moved (fromPos equal to toPos).
			result = new CMFPosition( whichElement, toPos );
		}

		return result;
	}

	@Override
	public CMFPosition moveElement( IMFElement element, int moveSteps ) {
		int index = getElementPosition( element );
		// Elements not in the list give null.
		return ( index >= 0 ? moveElement( index, moveSteps ) : null );
	}

	/**
	 * Invalidates the object, clears fields information 
	 */
	@Override
	public void invalidate( ) {
		super.invalidate( );
		// Fields are cleared after the base reset, which also unregisters this type.
		mFieldList.clear( );
	}

	/**
	 * Returns true if data type is valid
	 */
	@Override
	public boolean isValid( ) {
		// A container with no fields is invalid and is not written to XML.
		return ( super.isValid( ) && mFieldList.size( ) > 0 );
	}

	/**
	 * Returns count of children elements.
	 * @return	count of child elements.
	 */
	@Override
	public int getChildCount( ) {
		return mFieldList.size( );
	}

	/**
	 * Replaces the element having the given ID with new element
	 * @param elemId - ID value of the element to replace
	 * @param newElement - new instance of the element to set.
	 */
	@Override
	public void replaceElement( int elemId, IMFElement newElement ) {
		// ID 0 is never replaced. Integer.MAX_VALUE means append at the end.
		if ( elemId == IMFConstants.sInvalidElementId || !(newElement instanceof CMFAbstractParam) )
			return;

		((CMFAbstractParam)newElement).setParent( this );

		// Add to the last position
		if ( elemId == Integer.MAX_VALUE ) {
			mFieldList.add( (CMFAbstractParam)newElement );
			return;
		}

		// The parent was already set above, so it changes even when no field matches and nothing
		// is replaced.
		for ( int i = 0; i < mFieldList.size( ); ++i ) {
			if ( elemId == mFieldList.get( i ).getId( ) ) {
				mFieldList.set( i, (CMFAbstractParam)newElement );
				return;
			}
		}
	}

	@Override
	public boolean existElement( IMFElement element ) {
		if ( !(element instanceof CMFAbstractParam) )
			return false;

		for ( CMFAbstractParam param : mFieldList ) {
			// Matches by reference or by equal ID.
			if ( param == element || param.getId( ) == element.getId( ) )
				return true;
		}

		return false;
	}

	/**
	 * Normalizes all fields
	 */
	@Override
	public void normalize( ) {

		for ( CMFAbstractParam param : mFieldList ) {
			param.normalize( );
		}
	}

	/**
	 * Returns <b>true</b> if it is possible to move the element the given number of steps.
	 * @param element 		- element to move.
	 * @param moveSteps		- number of steps to move. 
	 * @return	Returns <b>true</b> if it is possible to move the element.
	 */
	@Override
	public boolean canMoveElement( IMFElement element, int moveSteps ) {
		return canMoveElement( getElementPosition( element ), moveSteps );
	}

	/**
	 * Returns <b>true</b> if it is possible to move the element the given number of steps from the given position.
	 * @param fromPos		- index of the element to move.
	 * @param moveSteps		- number of steps to move. 
	 * @return	Returns <b>true</b> if it is possible to move the element.
	 */
	@Override
	public boolean canMoveElement( int fromPos, int moveSteps ) {
		boolean result = false;
		// Unlike moveElement, no clamping is done here. With 5 fields, moving position 3 by +2
		// gives false. An element not found (-1) also gives false.
		if ( fromPos >= 0 && fromPos < mFieldList.size( ) ) {
			int toPos = fromPos + moveSteps;
			if ( toPos >= 0 && toPos < mFieldList.size( ) ) {
				result = true;
			}
		}
		
		return result;
	}
}
