/*
 * Builds one property set from a file and then from the command-line arguments, so an argument
 * line such as key=value overrides the same key from the file.
 */
package play.config;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public final class ConfigProperties extends Properties {
	
	
	public ConfigProperties( String[] args ) {
		super(  );
		try {
			// args[0] names the file; if it is missing or unreadable, or args is empty,
			// config.properties in the working directory is tried instead.
			try ( FileInputStream in = new FileInputStream(args[0]) ) {
				load( in );
			} catch ( Exception e ) {
				try ( FileInputStream in = new FileInputStream("config.properties") ) {
					load( in );
				}
			}
			this.loadArgs( args );
		} catch ( Exception e ) {
			System.err.println("ConfigProperties: " + e );
		}
	}
	
	private void loadArgs( String[] args ) throws IOException {
		StringBuffer properties = new StringBuffer();
		for ( int i = 0; i < args.length; i++ ) {
			properties.append( args[i]).append( "\n" );
		}
		load( new ByteArrayInputStream( properties.toString().getBytes() ) );
	}
	
	
}
