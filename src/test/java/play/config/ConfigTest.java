/*
 * Checks which setting wins: an argument beats the settings file, and the file beats the defaults.
 */
package play.config;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class ConfigTest {

	@Test
	public void anArgumentOverridesTheFileAndMissingKeysTakeDefaults() throws IOException {
		File file = File.createTempFile( "settings", ".properties" );
		file.deleteOnExit();
		Files.writeString( file.toPath(), "port=1234\ntreewidth=3\n" );
		// The file path comes first, then key=value overrides. treedepth is set nowhere, so its
		// default of 4 applies.
		Config.loadSettings( new ConfigProperties( new String[] { file.getPath(), "port=9000" } ) );
		assertEquals( 9000, Config.serverPort );
		assertEquals( 3, Config.treeWidth );
		assertEquals( 4, Config.treeDepth );
	}
}
