package play.config;

public final class Config {
	//--- AI ----------------------------------------------------------------
	public static int treeWidth = 2;
	public static int treeDepth = 2;
	public static int opponentIndex = 7;
	
	//--- NETWORK -----------------------------------------------------------
	public static String serverAddress = "127.0.0.1";
	public static int serverPort = 8000;
	
	/**
	 * Replaces the network and tree fields. A missing key falls back to the defaults given here,
	 * so treewidth becomes 8 and treedepth 4, not the field initial values. opponentIndex is never
	 * read.
	 */
	public static void loadSettings( ConfigProperties properties ) {
		@SuppressWarnings("unused")
		String ai = properties.getProperty( "ai", "play.ai.MiniMax" );
		Config.serverAddress = properties.getProperty( "ip", "127.0.0.1" );
		Config.serverPort = Integer.parseInt( properties.getProperty( "port", "8000" ) );
		Config.treeWidth = Integer.parseInt( properties.getProperty( "treewidth", "8" ) );
		Config.treeDepth = Integer.parseInt( properties.getProperty( "treedepth", "4" ) );
	}
	
}
