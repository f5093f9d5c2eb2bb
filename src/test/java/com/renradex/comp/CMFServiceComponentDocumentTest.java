/*
 * Loads a service component from the test resources and checks its roles, services, worker
 * threads, constants and includes. It then saves, reloads and saves it again to compare the two
 * texts. It adds a required component read from another file and expects null for a missing one. A
 * second test takes the data types of an interface document into a new component, then removes one
 * and cleans the rest.
 */
package com.renradex.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renradex.CMFDocumentFactory;
import com.renradex.common.CMFRequestedComponent;
import com.renradex.common.CMFRequestedNamedService;
import com.renradex.common.CMFAbstractDataType.eDataType;
import com.renradex.si.CMFServiceInterfaceDocument;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Opens, extends and saves a service component document.
 */
class CMFServiceComponentDocumentTest {

	/**
	 * The root is made absolute from the working directory, because the factory joins it with each
	 * relative file name.
	 */
	private static final String sRoot = Paths.get("src/test/resources").toAbsolutePath().toString();

	@TempDir
	Path mRoot;

	private static String read(Path file) throws IOException {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	@Test
	void opensExtendsAndSavesComponent() throws IOException {
		CMFServiceComponentDocument doc = (CMFServiceComponentDocument)CMFDocumentFactory.createDocument(sRoot, "comp/Station.scml");

		assertTrue(doc.getDocumentOverview().isValid());
		assertEquals("MainStation", doc.getRoleNames().get(0).getName());
		assertEquals(2, doc.getImplementedServices().size());
		assertEquals(1, doc.getRequiredServices().size());
		CMFRequestedNamedService reference = doc.getRequiredServices().get(0).get(0);
		assertEquals("MainClock", reference.getRoleName());
		assertEquals("Clock", reference.get(0).getName());
		assertEquals(2, doc.getWorkerThreads().size());
		assertEquals(1, doc.getConstantList().size());
		assertEquals(1, doc.getIncludeList().size());

		Path first = mRoot.resolve("Station.scml");
		assertTrue(doc.saveDocument(first.toString()));
		CMFServiceComponentDocument saved = (CMFServiceComponentDocument)CMFDocumentFactory.createDocument(mRoot.toString(), "Station.scml");
		Path second = mRoot.resolve("second.scml");
		assertTrue(saved.saveDocument(second.toString()));
		assertEquals(read(first), read(second));
		// These exact strings pin the attribute order and id values that the writer produces.
		assertTrue(read(first).contains("<RoleName ID=\"2\" Name=\"MainStation\">"));
		assertTrue(read(first).contains("<Service DataType=\"depends\" ID=\"7\" Name=\"Clock\" Version=\"1.0.0\">"));

		// newElement reads the named file under the root and appends the new component, which then
		// carries the location as given.
		CMFRequestedComponent clock = doc.getRequiredServices().newElement(sRoot, "comp/Clock.scml");
		assertEquals(2, doc.getRequiredServices().size());
		assertEquals("comp/Clock.scml", clock.getLocation());
		assertEquals("MainClock", clock.get(0).getRoleName());
		assertEquals("Clock", clock.get(0).get(0).getName());

		// A file that does not exist gives null, and the list keeps its two entries.
		assertNull(doc.getRequiredServices().newElement(sRoot, "comp/Missing.scml"));
		assertEquals(2, doc.getRequiredServices().size());
	}

	@Test
	void takesTypesOfInterface() throws Exception {
		// "UInt16" replaces "default" so the copied enumeration shows that it kept the interface's
		// value.
		String text = read(Paths.get("examples/WeatherStation.siml")).replace("Values=\"default\"", "Values=\"UInt16\"");
		Files.write(mRoot.resolve("WeatherStation.siml"), text.getBytes(StandardCharsets.UTF_8));
		CMFServiceInterfaceDocument si = (CMFServiceInterfaceDocument)CMFDocumentFactory.createDocument(mRoot.toString(), "WeatherStation.siml");
		CMFServiceComponentDocument doc = new CMFServiceComponentDocument();
		// A new component already holds the predefined types, so this count is the baseline for
		// the four added custom types.
		int predefined = doc.getDataTypeList().size();

		doc.addDataTypes(si.getDataTypeList());
		assertEquals(predefined + 4, doc.getDataTypeList().size());
		assertEquals(1, doc.getTypeList(eDataType.DataTypeEnumerate).size());
		assertEquals("UInt16", doc.getCustomTypeList().get(0).createElement(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()).getAttribute("Values"));

		doc.getDataTypeList().removeDataType(doc.getCustomTypeList().get(0));
		assertNull(doc.findDataType("eUnit"));
		// cleanTypes is expected to drop the three custom types left after the removal, leaving
		// only the predefined ones, and saving the result must still succeed.
		doc.cleanTypes();
		assertEquals(predefined, doc.getDataTypeList().size());
		assertTrue(doc.saveDocument(mRoot.resolve("New.scml").toString()));
	}
}
