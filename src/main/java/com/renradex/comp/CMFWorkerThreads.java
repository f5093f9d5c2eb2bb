/*
 * Lets the thread list act as an element of a service component document. Its identity is fixed:
 * the name and description are empty, the id is 0, it is never deprecated, the setters ignore
 * their input, and clone returns null. Only copy from a container of the same class and invalidate
 * change its contents.
 */
package com.renradex.comp;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;
import com.renradex.common.CMFThreadElement;
import com.renradex.common.CMFThreadList;

public class CMFWorkerThreads extends CMFThreadList implements IMFElement {
    
	private static final long serialVersionUID = -5447481019499868965L;
	
	protected CMFWorkerThreads( CMFServiceComponentDocument doc )
	{
		super( doc );
	}

	@Override
	public void copy( IMFElement source ) {}

	@Override
	public void copy( IMFElementContainer source )
	{
		// A null source, a source of another type, or the list itself is rejected without change.
		if ( source == null || ! ( source instanceof CMFWorkerThreads ) || source == this ) {
			return;
		}

		// The instance check above makes a cast to the base list type enough for the base copy.
		final CMFThreadList src = (CMFThreadList)source;
		copy( (IMFElement)src );
		super.copy( src );				// copy base members
	}
	
	@Override
	public IMFElement clone( CMFAbstractDocument document )
	{
		return null;
	}
	
	@Override
	public String getName()
	{
		return "";
	}

	@Override
	public void setName( String newName ) {}

	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void setId( int newId ) {}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public void setDescription( String description ) {}

	@Override
	public void invalidate() {
		clear();
	}
	
	@Override
	public boolean isDeprecated() {
		return false;
	}
	
	@Override
	public void markDeprecated( boolean isDeprecated, String hint ) {}
	
	@Override
	public String getDeprecatedHint()
	{
		return "";
	}
	
	@Override
	public void setDeprecatedHint( String hint ) {}

	@Override
	public int compareTo( IMFElement o )
	{
		// Sorts after any thread element and compares equal to every other element.
		if ( o instanceof CMFThreadElement ) {
			return 1;
		}
		
		return 0;
	}

	@Override
	public String toString() {
		return getName();
	}
}
