package com.renradex.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renradex.CMFDocumentFactory;
import com.renradex.si.CMFRequestMethod;
import com.renradex.si.CMFSIMethodList;
import com.renradex.si.CMFServiceInterfaceDocument;
import com.renradex.si.CMFAbstractSIMethod.eMethod;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Opens and saves a service interface document.
 */
class CMFAbstractDataDocumentTest {

	private static final String sExample = "examples/WeatherStation.siml";

	@TempDir
	Path mRoot;

	private static CMFServiceInterfaceDocument open(Path root, String relPath) {
		return (CMFServiceInterfaceDocument)CMFDocumentFactory.createDocument(root.toAbsolutePath().toString(), relPath);
	}

	private static String read(Path file) throws IOException {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	@Test
	void opensAndSavesServiceInterface() throws IOException {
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
		assertSame(doc.findDataType("eUnit"), request.getParameterList().get(0).getDataType());
		assertEquals("uint32_t", request.getParameterList().get(1).getDataType().variantOutput("cpp"));
		assertEquals("1", request.getParameterList().get(1).getValue());
		assertEquals("Array< sMeasure >", doc.findDataType("MeasureList").variantOutput("cpp"));
		assertTrue(doc.findDataType("geo::CEPosition").isImported());
		assertEquals("[weather/WeatherConfig.hpp, geo/CEPosition.hpp]", doc.getUsedIncludes(CMFAbstractDataType.eVariant.VariantCpp).toString());

		Path first = mRoot.resolve("first/WeatherStation.siml");
		assertTrue(doc.saveDocument(first.toString()));
		CMFServiceInterfaceDocument saved = open(mRoot, "first/WeatherStation.siml");
		assertEquals(6, saved.getMethodList().size());
		assertEquals("Use the place of measure.", saved.getConstantList().get(1).getDeprecatedHint());
		Path second = mRoot.resolve("second.siml");
		assertTrue(saved.saveDocument(second.toString()));
		assertEquals(read(first), read(second));
	}

	@Test
	void opensNoOtherDocument() throws IOException {
		String text = read(Paths.get(sExample));
		Files.write(mRoot.resolve("Other.siml"), text.replace("ServiceInterface", "ServiceComponent").getBytes(StandardCharsets.UTF_8));
		Files.write(mRoot.resolve("Newer.siml"), text.replace("FormatVesion=\"1.0.0\"", "FormatVesion=\"2.0.0\"").getBytes(StandardCharsets.UTF_8));

		for ( String file : new String[] { "Other.siml", "Newer.siml" } ) {
			CMFServiceInterfaceDocument doc = open(mRoot, file);
			assertFalse(doc.getDocumentOverview().isValid(), file);
			assertTrue(doc.getCustomTypeList().isEmpty(), file);
		}
	}
}
