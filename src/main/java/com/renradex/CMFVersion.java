package com.renradex;

/**
 * Version Class.
 * The class describes the version. Version field would be declared as Major.Minor.Patch, for example 1.0.2
 *
 */
public class CMFVersion {
	/**
	 * Major version.
	 */
	public int mMajor;
	
	/**
	 * Minor version.
	 */
	public int mMinor;
	
	/**
	 * Patch version.
	 */
	public int mPatch;
	
	/**
	 * Default constructor.
	 */
	public CMFVersion() {
		// The value -1.-1.-1 marks an invalid version and equals IMFConstants.sInvalidVersion.
		mMajor = mMinor = mPatch = -1;
	}
	
	/**
	 * Initialize Major, Minor and Patch version members.
	 */
	public CMFVersion(int major, int minor, int patch) {
		mMajor = major;
		mMinor = minor;
		mPatch = patch;
	}
	
	/**
	 * Initialize members based on text version, e.g. "1.0.1"
	 * 
	 */
	public CMFVersion(String version) {
		mMajor = mMinor = mPatch = 0;
		// A null text throws NullPointerException, and non-numeric parts throw
		// NumberFormatException.
		fromString(version);
	}
	
	/**
	 * Initialize by copying other version object
	 * @param version object of CMFVersion. Cannot be <code>null</code>
	 */
	public CMFVersion(CMFVersion version)
	{
		mMajor = version.mMajor;
		mMinor = version.mMinor;
		mPatch = version.mPatch;
	}
	
	/**
	 * Sets major, minor and patch version values.
	 * @param major Major version value
	 * @param minor Minor version value
	 * @param patch Patch version value
	 */
	public void setVersion(int major, int minor, int patch)
	{
		mMajor = major;
		mMinor = minor;
		mPatch = patch;
	}
	
	/**
	 * Copies version value from other object of CMFVersion
	 * @param version value to copy
	 */
	public void setVersion(CMFVersion version)
	{
		mMajor = version.mMajor;
		mMinor = version.mMinor;
		mPatch = version.mPatch;
	}
	
	/**
	 * Initializes version object from version text.
	 * 
	 * @param version the text of version to initialize
	 * @return the object itself, after version text is set
	 */
	public final CMFVersion fromString(String version) {
		
		// Text without any dot leaves all three parts at -1; for example "5" gives -1.-1.-1.
		mMajor = mMinor = mPatch = -1;
		int idx = version.indexOf(IMFConstants.DOT);
		if ( idx >= 0 ) {
			// An empty major part counts as 0, so ".2.3" gives 0.2.3.
			if (idx == 0) {
				mMajor = 0;
			} else
			if ( idx > 0 ) {
				mMajor = Integer.parseInt(version.substring(0, idx));
			}
			// Once the first dot is found, minor and patch default to 0.
			mPatch = mMinor = 0;
			version = version.substring(idx + 1 );
			idx = version.indexOf(IMFConstants.DOT);
			if ( idx >= 0 ) {
				if (idx == 0) {
					mMinor = 0;
				} else
				if ( idx > 0 ) {
					mMinor = Integer.valueOf(version.substring(0, idx));
				}
				version = version.substring(idx + 1 );
				// An empty patch part keeps 0; for example "1.0." gives 1.0.0 and "1.0.2" gives
				// 1.0.2.
				if ( version.length() > 0 ) {
					mPatch = Integer.valueOf(version);
				}
			} else if ( version.length() > 0 ) {
				// Without a second dot the rest is the minor part, so "1.2" gives 1.2.0.
				mMinor = Integer.valueOf(version);
			}
		}
		return this;
	}
	
	/**
	 * Checks compatibility between versions. Version is compatible if the major numbers are equal.
	 * The method returns <code>true</code> if versions are compatible or <code>false</code> if are not.
	 * @param version version to check. Cannot be <code>null</code>.
	 * @return <code>true</code> if versions are compatible.
	 */
	public final boolean isCompatible(CMFVersion version) {
		// Only major numbers are compared; minor and patch are ignored.
		if (version.mMajor == mMajor) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Check the validity of version.<br>
	 * If version is invalid (-1, -1, -1), the method returns <code>false</code>,
	 * otherwise <code>true</code>
	 * @return <code>true</code> if version is valid.
	 */
	public final boolean isValid() {
		return !equals(IMFConstants.sInvalidVersion);
	}
	
	/**
	 * Checks whether object and versions are equals, e.g. all Major, Minor and Patch
	 * field values are equals.
	 * 
	 * @return <code>true</code> if version values are equal, otherwise <code>false</code>
	 */
	@Override
	public boolean equals(Object obj) {
		// Null is not an instance of CMFVersion, so it compares as unequal.
		return (obj instanceof CMFVersion ? (((CMFVersion)obj).mMajor == mMajor && ((CMFVersion)obj).mMinor == mMinor && ((CMFVersion)obj).mPatch == mPatch) : false);
	}
	
	/**
	 * Converts version to text.
	 */
	@Override
	public String toString() {
		// Produces "Major.Minor.Patch", for example "1.0.2". An invalid version prints "-1.-1.-1".
		return new StringBuffer().append(mMajor).append(IMFConstants.DOT).append(mMinor).append(IMFConstants.DOT).append(mPatch).toString(); 
	}
	
	@Override
	public int hashCode() {
		// Returns 0 for every object, which stays consistent with equals. When assertions are
		// enabled, any call fails with AssertionError.
		assert false : "hashCode not designed";
		return 0;
	}
}
