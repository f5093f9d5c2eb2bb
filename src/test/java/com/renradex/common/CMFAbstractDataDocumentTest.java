/*
 * Loads the example service interface through CMFDocumentFactory and checks its contents, how its
 * type names resolve and its save round trip. Other tests check files of another kind or newer
 * format, re-linking a request to its response, and equal hashing of equal elements across
 * documents. Two more check cloning and re-parsing a type list. The open helper takes a root and a
 * relative path, and read compares saved files as UTF-8 text.
 */
package com.renradex.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renradex.CMFDocumentFactory;
import com.renradex.comp.CMFServiceComponentDocument;
import com.renradex.si.CMFRequestMethod;
import com.renradex.si.CMFSIMethodList;
import com.renradex.si.CMFServiceInterfaceDocument;
import com.renradex.si.CMFAbstractSIMethod.eMethod;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Opens and saves a service interface document.
 */
class CMFAbstractDataDocumentTest {

	/**
	 * This relative path is resolved against the process's working directory, so the tests expect
	 * to run from the project folder.
	 */
	private static final String sExample = "examples/WeatherStation.siml";

	@TempDir
	Path mRoot;

	/**
	 * The root is made absolute before it is joined with the relative path. The cast throws
	 * ClassCastException if the factory returns any other document class.
	 */
	private static CMFServiceInterfaceDocument open(Path root, String relPath) {
		return (CMFServiceInterfaceDocument)CMFDocumentFactory.createDocument(root.toAbsolutePath().toString(), relPath);
	}

	private static String read(Path file) throws IOException {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	@Test
	void opensAndSavesServiceInterface() throws IOException {
		// Paths.get("") is the working directory, so its absolute form plus the example's relative
		// path names the file.
		CMFServiceInterfaceDocument doc = open(Paths.get(""), sExample);

		assertTrue(doc.getDocumentOverview().isValid());
		assertEquals("WeatherStation", doc.getName());
		assertEquals("WeatherStation", doc.getDocumentOverview().getName());
		assertTrue(doc.isRemote());
		assertEquals(4, doc.getCustomTypeList().size());
		assertEquals(2, doc.getAttributeList().size());
		assertEquals(6, doc.getMethodList().size());
		assertEquals(2, doc.getConstantList().size());
		assertEquals(1, doc.getIncludeList().size());
		assertEquals(31, doc.getUniqueId());

		// Types resolve by name, the predefined ones from the resource.
		CMFRequestMethod request = (CMFRequestMethod)((CMFSIMethodList)doc.getMethodList()).getMethod("StartMeasure", eMethod.MethodRequest);
		assertEquals("Measured", request.getResponse().getName());
		// assertSame expects the parameter to hold the very object the document finds by name, not
		// a copy of it.
		assertSame(doc.findDataType("eUnit"), request.getParameterList().get(0).getDataType());
		assertEquals("uint32_t", request.getParameterList().get(1).getDataType().variantOutput("cpp"));
		assertEquals("1", request.getParameterList().get(1).getValue());
		assertEquals("Array< sMeasure >", doc.findDataType("MeasureList").variantOutput("cpp"));
		assertTrue(doc.findDataType("geo::CEPosition").isImported());
		assertEquals("[weather/WeatherConfig.hpp, geo/CEPosition.hpp]", doc.getUsedIncludes(CMFAbstractDataType.eVariant.VariantCpp).toString());

		// The folder "first" does not exist in the fresh temporary root, so this expects saving to
		// create it.
		Path first = mRoot.resolve("first/WeatherStation.siml");
		assertTrue(doc.saveDocument(first.toString()));
		CMFServiceInterfaceDocument saved = open(mRoot, "first/WeatherStation.siml");
		assertEquals(6, saved.getMethodList().size());
		assertEquals("Use the place of measure.", saved.getConstantList().get(1).getDeprecatedHint());
		// Saving the reopened copy again and comparing the text checks that a round trip is
		// stable: reading what the first save wrote and writing it again gives the same bytes.
		Path second = mRoot.resolve("second.siml");
		assertTrue(saved.saveDocument(second.toString()));
		assertEquals(read(first), read(second));
	}

	@Test
	void opensNoOtherDocument() throws IOException {
		String text = read(Paths.get(sExample));
		// Each replaced text must match the example file exactly, or the file is written unchanged
		// and the loop's assertions fail.
		Files.write(mRoot.resolve("Other.siml"), text.replace("ServiceInterface", "ServiceComponent").getBytes(StandardCharsets.UTF_8));
		Files.write(mRoot.resolve("Newer.siml"), text.replace("FormatVesion=\"1.0.0\"", "FormatVesion=\"2.0.0\"").getBytes(StandardCharsets.UTF_8));

		for ( String file : new String[] { "Other.siml", "Newer.siml" } ) {
			CMFServiceInterfaceDocument doc = open(mRoot, file);
			// Opening is expected to return a document rather than throw, with an invalid overview
			// and no custom types. The file name is the failure message.
			assertFalse(doc.getDocumentOverview().isValid(), file);
			assertTrue(doc.getCustomTypeList().isEmpty(), file);
		}
	}

	@Test
	void opensFullPathWithoutRoot() {
		CMFServiceInterfaceDocument doc = new CMFServiceInterfaceDocument();
		// With an empty root, the absolute file path given as the relative path is still expected
		// to load the whole document.
		doc.openDocument("", Paths.get(sExample).toAbsolutePath().toString());
		assertEquals("WeatherStation", doc.getName());
		assertEquals(6, doc.getMethodList().size());
	}

	@Test
	void linksResponseOnceItExists() {
		CMFSIMethodList methods = (CMFSIMethodList)open(Paths.get(""), sExample).getMethodList();
		CMFRequestMethod request = (CMFRequestMethod)methods.getMethod("StartMeasure", eMethod.MethodRequest);
		CMFAbstractMethod response = methods.getMethod("Measured", eMethod.MethodResponse);

		// Removing the response by its id leaves the request without a response, and adding the
		// same object back links it again.
		methods.removeElement(response.getId());
		assertFalse(request.hasResponse());
		methods.add(response);
		assertSame(response, request.getResponse());
	}

	@Test
	void sharesElementsOfEqualDocuments() {
		CMFServiceInterfaceDocument first = open(Paths.get(""), sExample);
		CMFServiceInterfaceDocument second = open(Paths.get(""), sExample);
		String compRoot = Paths.get("src/test/resources").toAbsolutePath().toString();
		CMFServiceComponentDocument firstComp = (CMFServiceComponentDocument)CMFDocumentFactory.createDocument(compRoot, "comp/Station.scml");
		CMFServiceComponentDocument secondComp = (CMFServiceComponentDocument)CMFDocumentFactory.createDocument(compRoot, "comp/Station.scml");

		// Equal elements of two documents are one key of a hash set, whatever else they hold.
		CMFRequestedComponent clock = secondComp.getRequiredServices().get(0);
		CMFRequestedNamedService reference = clock.get(0);
		// Both the reference and its component are emptied in the second document only, so each
		// pair differs in content below the compared element.
		reference.clear();
		clock.clear();
		Object[][] pairs = { { first.findDataType("eUnit"), second.findDataType("eUnit") },
				{ first.getConstantList().get(0), second.getConstantList().get(0) },
				{ first.getDocumentOverview(), second.getDocumentOverview() },
				{ first.getMethodList().get(0), second.getMethodList().get(0) },
				{ firstComp.getWorkerThreads().get(0), secondComp.getWorkerThreads().get(0) },
				{ firstComp.getRoleNames().get(0), secondComp.getRoleNames().get(0) },
				{ firstComp.getRequiredServices().get(0), clock },
				{ firstComp.getRequiredServices().get(0).get(0), reference } };
		for ( Object[] pair : pairs ) {
			// A hash set of two elements has size 1 only when equals holds and both hash codes
			// agree.
			assertEquals(1, new HashSet<>(Arrays.asList(pair)).size(), pair[0].toString());
		}

		// An element taken over from another document belongs to its new list.
		CMFConstantElement constant = second.getConstantList().get(1);
		// The constant's own id from the second document is used as the key in the first
		// document's list.
		first.getConstantList().replaceElement(constant.getId(), constant);
		assertSame(first.getConstantList(), constant.getParent());
	}

	@Test
	void clonesTypesIntoOtherDocument() throws Exception {
		// Replacing "default" with "Int16" lets the clone show that it copies the attribute's
		// actual value.
		String text = read(Paths.get(sExample)).replace("Values=\"default\"", "Values=\"Int16\"");
		Files.write(mRoot.resolve("WeatherStation.siml"), text.getBytes(StandardCharsets.UTF_8));
		CMFDataTypeList types = open(mRoot, "WeatherStation.siml").getDataTypeList();

		// The copy goes into a new, empty document, so its size must come from the cloned list
		// alone.
		CMFDataTypeList copy = types.clone(new CMFServiceInterfaceDocument());
		assertEquals(types.size(), copy.size());
		Element unit = ((CMFAbstractDataTypeCustom)copy.getElement("eUnit")).createElement(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
		assertEquals("Int16", unit.getAttribute("Values"));
		assertEquals(2, unit.getElementsByTagName("EnumEntry").getLength());
		// The structure is expected to keep all three of its fields in the copy.
		assertEquals(3, ((CMFDataTypeStructure)copy.getElement("sMeasure")).getElementList().size());

		// Parsing the types again replaces the old ones.
		Node list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(sExample).getElementsByTagName("DataTypeList").item(0);
		types.parseElement(list);
		// Four custom types and a size equal to the copy's mean the parse replaced the existing
		// types rather than adding to them.
		assertEquals(4, types.getCustomTypeList().size());
		assertEquals(copy.size(), types.size());
	}
}
