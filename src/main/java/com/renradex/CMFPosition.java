package com.renradex;

/**
 * Old and new index of an element in its collection; -1 marks an unset position.
 */
public class CMFPosition {
	/** The old position of an element inside containing collection */
	public int oldPosition;
	/** The position of an element inside containing collection */
	public int newPosition;
	
	/**
	 * Constructs position elements and initializes with invalid values.
	 */
	public CMFPosition() {
		
		oldPosition = IMFConstants.sInvalidPosition;
		newPosition = IMFConstants.sInvalidPosition;
	}
	
	/**
	 * Constructs position elements and assigns the given input values.
	 * @param oldPos  The old position to assign.
	 * @param newPos  The new position to assign.
	 */
	public CMFPosition(int oldPos, int newPos) {
		oldPosition = oldPos;
		newPosition = newPos;
	}
}
