/*
 * Runs the program end to end by calling its main entry with command-line arguments, capturing
 * what it prints, and inspecting the files it writes under a temporary root directory. Each test
 * first places one input document in that root, so a file count of one afterwards means nothing
 * was generated. The checks cover help output on bad command lines, the ten files generated for
 * the example service and exact lines of their text, a document with only an overview, and an
 * overview lacking its ID.
 */
package com.renradex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the program as the command line does.
 */
class CMFMainTest {

	/**
	 * Relative path, resolved against the working directory, so the tests that copy or read it
	 * must run from the project folder.
	 */
	private static final Path sExample = Paths.get("examples", "WeatherStation.siml");

	/**
	 * JUnit gives each test method a fresh empty directory, which is passed to the program as its
	 * root.
	 */
	@TempDir
	Path mRoot;

	/** Runs the program and returns what it printed. */
	private static String run(String... args) {
		// Keeps the real console so the finally block can restore it even when main throws;
		// otherwise later tests would print into a stale buffer.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			CMFMain.main(args);
		} finally {
			System.setOut(console);
		}
		// Decodes the captured bytes with the platform default charset.
		return out.toString();
	}

	private String read(String relPath) throws IOException {
		return new String(Files.readAllBytes(mRoot.resolve(relPath)), StandardCharsets.UTF_8);
	}

	private long countFiles() throws IOException {
		// Files.walk keeps directories open until the stream is closed, hence try-with-resources;
		// files at every depth are counted, the input document included.
		try (Stream<Path> files = Files.walk(mRoot)) {
			return files.filter(Files::isRegularFile).count();
		}
	}

	@Test
	void printsHelpAndWritesNothingOnWrongCommandLine() throws IOException {
		Files.copy(sExample, mRoot.resolve("WeatherStation.siml"));
		String root = "--root=" + mRoot;

		// The help option, an unknown option and a missing document option must each print help
		// instead of generating.
		assertTrue(run("--help", root, "--doc=WeatherStation.siml", "--target=gen").contains("Printing help of command line use:"));
		assertTrue(run("--unknown", root, "--doc=WeatherStation.siml", "--target=gen").contains("Printing help of command line use:"));
		assertTrue(run(root, "--target=gen").contains("Printing help of command line use:"));
		// One file left means only the copied input exists and no output was written.
		assertEquals(1, countFiles());
	}

	@Test
	void generatesTheTenFilesOfService() throws IOException {
		Files.copy(sExample, mRoot.resolve("WeatherStation.siml"));
		// The export value is expected to reappear in the class declarations and the extern
		// declaration checked below.
		String out = run("--root=" + mRoot, "--doc=WeatherStation.siml", "--target=gen", "--export=WEATHER_API");
		assertFalse(out.contains("Printing help"), out);

		String[] files = { "gen/NEWeatherStation.hpp", "gen/CEWeatherStationStub.hpp", "gen/CEWeatherStationClientBase.hpp",
				"gen/private/NEWeatherStation.cpp", "gen/private/CEWeatherStationEvents.hpp", "gen/private/CEWeatherStationEvents.cpp",
				"gen/private/CEWeatherStationStub.cpp", "gen/private/CEWeatherStationProxy.hpp", "gen/private/CEWeatherStationProxy.cpp",
				"gen/private/CEWeatherStationClientBase.cpp" };
		for ( String file : files ) {
			assertTrue(Files.isRegularFile(mRoot.resolve(file)), file);
		}
		// Ten generated files plus the copied input document.
		assertEquals(11, countFiles());

		String namespace = read("gen/NEWeatherStation.hpp");
		assertTrue(namespace.contains("namespace   NEWeatherStation"));
		// Exact spacing is checked, so any change to column widths or tab alignment breaks these
		// assertions.
		assertTrue(namespace.contains("const uint16_t        MaxHistory          = 100;"));
		assertTrue(namespace.contains("const CEString        DefaultPlace        = \"roof\";"));
		assertTrue(namespace.contains("enum eUnit"));
		assertTrue(namespace.contains("struct sMeasure"));
		assertTrue(namespace.contains("inline sMeasure( const int32_t & _temperature, const NEWeatherStation::eUnit & _unit, const CEString & _place );"));
		assertTrue(namespace.contains("    , unit        ( NEWeatherStation::UnitCelsius )"));
		assertTrue(namespace.contains("typedef    Array< sMeasure >      MeasureList;"));
		assertTrue(namespace.contains("#include \"geo/CEPosition.hpp\""));
		assertTrue(namespace.contains("#include \"weather/WeatherConfig.hpp\""));
		for ( String id : new String[] { "RequestStartMeasure", "RequestReadHistory", "RequestRelocate", "ResponseMeasured", "ResponseHistory", "BroadcastAlarm", "LastMeasure", "Unit" } ) {
			assertTrue(namespace.contains("MSG_ID_" + id), id);
		}
		assertTrue(namespace.contains("extern WEATHER_API const NEService::SInterfaceData & CreateInterfaceData( void );"));

		String stubHeader = read("gen/CEWeatherStationStub.hpp");
		String stubSource = read("gen/private/CEWeatherStationStub.cpp");
		assertTrue(stubHeader.contains("class WEATHER_API CEWeatherStationStub  : public    CEStubBase"));
		assertTrue(read("gen/CEWeatherStationClientBase.hpp").contains("class WEATHER_API CEWeatherStationClientBase"));
		// Header declarations keep default values of parameters, e.g. "= 1" for repeat.
		assertTrue(stubHeader.contains("virtual void RequestStartMeasure( const NEWeatherStation::eUnit & unit, const uint32_t & repeat = 1 ) = 0;"));
		assertTrue(stubHeader.contains("virtual void RequestReadHistory( const uint16_t & count ) = 0;"));
		assertTrue(stubHeader.contains("virtual void RequestRelocate( const geo::CEPosition & position, const bool & urgent = false ) = 0;"));
		assertTrue(stubHeader.contains("NEService::eDataStateType   mUnitState;"));
		// Each setter, response and broadcast of the source is declared with the same parameters.
		Matcher defined = Pattern.compile("void CEWeatherStationStub::((?:Set|Response|Broadcast)\\w+)\\( (.*) \\)\r\n").matcher(stubSource);
		// Pairs each source definition with its header declaration by method name, comparing the
		// parameter texts; both patterns require CRLF line endings in the generated files.
		int count = 0;
		while ( defined.find() ) {
			Matcher declared = Pattern.compile("    void " + defined.group(1) + "\\( (.*) \\);\r\n").matcher(stubHeader);
			assertTrue(declared.find(), defined.group(1));
			// Strips each " = value" up to the next comma, so "const bool & urgent = false" must
			// equal the definition's "const bool & urgent".
			assertEquals(defined.group(2), declared.group(1).replaceAll(" = [^,]*", ""));
			++ count;
		}
		// Exactly five matched definitions; a smaller count means some were not found, e.g.
		// because line endings differ.
		assertEquals(5, count);
		assertTrue(stubHeader.contains("#endif   // GEN_CEWEATHERSTATIONSTUB_HPP"));

		// The definitions in sources repeat no default value of the declarations.
		assertTrue(read("gen/private/CEWeatherStationProxy.hpp").contains("const bool & urgent = false"));
		assertTrue(read("gen/private/CEWeatherStationProxy.cpp").contains("::RequestRelocate( const geo::CEPosition & position, const bool & urgent )"));
	}

	@Test
	void generatesServiceWithoutMessages() throws IOException {
		// Minimal document holding only an overview, so the service has no requests, responses,
		// broadcasts or attributes.
		String text = "<ServiceInterface FormatVesion=\"1.0.0\"><Overview ID=\"1\" Name=\"Quiet\" Version=\"1.0.0\"/></ServiceInterface>";
		Files.write(mRoot.resolve("Quiet.siml"), text.getBytes(StandardCharsets.UTF_8));
		assertFalse(run("--root=" + mRoot, "--doc=Quiet.siml", "--target=gen").contains("Printing help"));

		// No request, so no table of failure functions to declare or to index.
		assertFalse(read("gen/private/CEQuietClientBase.cpp").contains("failureFunctions"));
		// Even with no messages, the message ID enumeration keeps these two fixed entries.
		assertTrue(read("gen/NEQuiet.hpp").contains("          MSG_ID_NO_PROCEED   = NEService::RESPONSE_ID_NONE"));
		assertTrue(read("gen/NEQuiet.hpp").contains("        , MSG_ID_INVALID      = NEService::INVALID_MESSAGE_ID"));
	}

	@Test
	void writesNothingForInvalidOverview() throws IOException {
		String text = new String(Files.readAllBytes(sExample), StandardCharsets.UTF_8);
		// Removing the ID attribute makes the overview invalid, so the program must print help and
		// leave only this input file.
		Files.write(mRoot.resolve("WeatherStation.siml"), text.replace("<Overview ID=\"1\"", "<Overview").getBytes(StandardCharsets.UTF_8));

		assertTrue(run("--root=" + mRoot, "--doc=WeatherStation.siml", "--target=gen").contains("Printing help of command line use:"));
		assertEquals(1, countFiles());
	}
}
