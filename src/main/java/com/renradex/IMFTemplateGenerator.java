package com.renradex;

/**
 * Template generation interface.
 *
 */
public interface IMFTemplateGenerator {
	/**
	 * The argument is typed as Object, so the compiler does not check what callers pass; each
	 * implementation decides what it accepts.
	 */
	public String generate(Object pUserData);
}
