/*
 * Resolves application resources by name and copies packaged raw resources to files. Lookups go
 * either through Android's Resources.getIdentifier (findResourceId and its typed wrappers) or
 * through a static name-to-id table filled by registerResourceId. getResourceId searches that
 * table first by full normalized key, then by the last path part. Ids found this way are opened as
 * streams, checksummed, turned into Uris or copied to disk by extractResource, and
 * extractResources applies that copy to every registered bare name matching a wildcard. Typefaces
 * are registered as asset file names, created on the first loadTypeface call and then cached per
 * normalized key.
 */
package fr.pcsoft.wdjava.core.ressources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.util.IoUtils;
import fr.pcsoft.wdjava.core.util.ListMultiMap;
import fr.pcsoft.wdjava.core.util.DeviceUtils;
import fr.pcsoft.wdjava.core.exception.SourceException;
import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.storage.config.StorageConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Static-only helper: all mutable state is the two static maps below, and none of the methods
 * synchronize on them.
 */
@SuppressWarnings({ "deprecation", "serial" })
public class ResourceHelper
{

	// Each constant is built at class load by running a literal through toMaskedChars and then
	// unmask, so its text exists only at run time and both helpers must keep their exact
	// behaviour.
	private static final String			DEFAULT_PATH_PREFIX	= unmask(toMaskedChars(""));
	public static final String			RES_DIR_NAME		= unmask(toMaskedChars(""));
	public static final String			DRAWABLE_TYPE		= unmask(toMaskedChars(""));
	public static final String			FONT_TYPE			= unmask(toMaskedChars(""));
	public static final String			PLACEHOLDER_NAME	= unmask(toMaskedChars(""));
	public static final String			RAW_TYPE			= unmask(toMaskedChars(""));
	public static final String			STRING_TYPE			= unmask(toMaskedChars(""));
	public static final String			ASSET_TYPE			= unmask(toMaskedChars(""));
	public static final String			COLOR_TYPE			= unmask(toMaskedChars(""));
	public static final String			VARIANT_SEPARATOR	= unmask(toMaskedChars(""));
	private static final String			APP_PATH_PREFIX		= unmask(toMaskedChars(""));
	private static final String			PROJECT_PATH_PREFIX	= unmask(toMaskedChars(""));
	private static final String			CACHE_PATH_PREFIX	= unmask(toMaskedChars(""));
	public static final String			ASSET_PATH_PREFIX	= unmask(toMaskedChars(""));
	public static final String			MENU_TYPE			= unmask(toMaskedChars(""));
	public static final String			LAYOUT_TYPE			= unmask(toMaskedChars(""));
	// Entries are read by fixed position in the methods below (for example 17 for strings and 18
	// for drawables), so reordering this array changes every lookup that uses it.
	private static final String[]		decodedStrings		= {
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars("")),
																	unmask(toMaskedChars(""))
	};

	// Keys are stored normalized and may contain path separators; getRegisteredNames and
	// extractResources only consider keys without separators.
	private static final HashMap<String, Integer>	resourceIds		= new HashMap<String, Integer>();
	// Stays null until the first registerTypefaceFiles call; each list holds String asset paths
	// until its first load, and Typeface objects after that.
	private static ListMultiMap<String, Object>		typefaceCache	= null;

	public static final int findStringId( String key )
	{
		return findResourceId( key, decodedStrings[17] );
	}

	// getIdentifier returns 0 when nothing matches, so a second attempt formats a fully qualified
	// name from package, type and key using the pattern at index 11, with a null type and package;
	// 0 is returned if both attempts fail.
	private static int findResourceId( String key, String fileType )
	{		
		Resources r = WDAppManager.getResources();
		String s = WDAppManager.getContext().getPackageName();
		int id = r.getIdentifier( key, fileType, s );
		if( id==0 )
		{
			key = StringUtils.format(decodedStrings[11],new String[]{s,fileType,key});
			id = r.getIdentifier( key, null, null );
		}		
		return id;
	}

	public static final int findDrawableId( String key )
	{
		return findResourceId( key, decodedStrings[18] );
	}

	public static final int findColorId( String key )
	{
		return findResourceId( key, decodedStrings[10] );
	}

	public static final int findMenuId( String nom)
	{
		return findResourceId( nom, decodedStrings[15]);
	}

	public static final int findFontId( String key )
	{
		return findResourceId( key, decodedStrings[16] );
	}

	// Returns null when no cache exists, the key is unknown or its list is empty.
	public static final Typeface loadTypeface( String key, int style )
	{
		Typeface retour = null;
		if( typefaceCache!=null )
		{
			key = StringUtils.normalize(key);
			List<Object> filesList = typefaceCache.get(key);
			if( filesList!=null )
			{
				if( !filesList.isEmpty() )
				{
					List<Typeface> carList = new LinkedList<Typeface>();
					// The first element shows which form the list is in: asset paths are loaded
					// with createFromAsset and the list is replaced by the Typeface objects, so
					// later calls skip loading.
					if( !( filesList.get(0) instanceof Typeface ) )
					{
						try
						{
							Typeface tf;
							for( Object aFile : filesList )
							{
								tf = Typeface.createFromAsset( WDAppManager.getAssets(), aFile.toString() );
								carList.add( tf );
							}
							typefaceCache.put( key, (List<Object>)(List<?>)carList );
						}
						catch (Exception e)
						{
							DebugLog.logError(decodedStrings[0], e );
							// One failing asset drops the whole key, so every later call for it
							// returns null.
							typefaceCache.remove( key );
						}
					}
					else
					{
						carList.addAll( (List<Typeface>)(List<?>)filesList );
					}
					// The first face is the fallback, a style-0 face replaces it while the search
					// continues, and an exact style match wins and stops the loop; for faces
					// styled [2,0,1] and a request for 1, the result moves 2, then 0, then 1; a
					// request for 3 ends on the style-0 face.
					if( !carList.isEmpty() )
						retour = carList.get( 0 );
					for( Typeface tf : carList )
					{
						if( tf.getStyle()==style )
						{
							retour=tf;
							break;
						}
						else if( tf.getStyle()==0 )
						{
							retour=tf;
						}
					}
				}
			}
		}
		return retour;
	}

	public static final Drawable getDrawable( String key )
	{
		Drawable retour = null;
		int id = findDrawableId( key );
		// Only positive ids are loaded; a missing drawable is logged and null is returned.
		if( id>0 )
		{
			retour = WDAppManager.getResources().getDrawable( id );
		}
		else
		{
			DebugLog.log(decodedStrings[1] + key );
		}
		return retour;
	}

	public static final InputStream openResourceStream( String key, boolean rawOnly )
	{
		InputStream retour = null;
		if( !StringUtils.isEmpty(key) )
		{
			// Unless rawOnly is set, the suffix at index 8 is appended before the lookup under the
			// type at index 9; an empty key or an unknown name gives null.
			key = PathUtils.toResourceName( key );
			if( !rawOnly )
			{
				key += decodedStrings[8];
			}

			Context context = WDAppManager.getContext();
			Resources r = context.getResources();
			int resId = r.getIdentifier( key, decodedStrings[9], context.getPackageName() );
			if( resId>0 )
			{
				retour = r.openRawResource( resId );
			}
		}
		return retour;
	}

	public static final InputStream openRawStream( String key )
	{
		InputStream retour = null;
		// Uses the internal table rather than getIdentifier; an open failure is logged and yields
		// null.
		int resId = getResourceId( key );
		if( resId>=0 )
		{
			try 
			{
				retour = WDAppManager.getResources().openRawResource( resId );
			}
			catch( Exception e )
			{
				DebugLog.logError(decodedStrings[14] + key, e );
				retour = null;
			}
		}
		return retour;
	}

	public static final int getResourceId( String key )
	{
		if( resourceIds==null )
		{
			return -1;
		}

		// The asset prefix is stripped so asset-style and plain names reach the same table key.
		if( key.startsWith(ASSET_PATH_PREFIX) )
		{
			key = key.substring( ASSET_PATH_PREFIX.length() );
		}

		key = StringUtils.normalize(key);

		// A variant part is cut out when the separator appears after position 0 and a '.' follows
		// it: text from the separator up to, but not including, the dot is deleted, so
		// "name<sep>variant.ext" becomes "name.ext".
		int pos = key.indexOf( VARIANT_SEPARATOR );
		if( pos>0 )
		{
			int n = key.indexOf( '.', pos );
			if( n>0 )
			{
				StringBuilder sb = new StringBuilder( key );
				sb.delete( pos,n );
				key = sb.toString();
			}
		}

		// Tentative de récupération de l'id via le nom de ressource complet
		Integer val =resourceIds.get( key );
		if( val!=null )
			return val;

		// On test que la ressource ne sois pas un chemin complet, sinon inutile de poursuivre
		if( key.indexOf( '/' )!=-1 )
			return -1;
		if( key.indexOf( '\\' )!=-1 )
			return -1;

		// A défaut, on s'occupe de récupérer la ressource via son nom non complet
		int retour = -1;
		String s2;
		// Compares each key's path part 12, the same part extractResource uses to name a file
		// inside a directory, ignoring case; the first hit in HashMap order wins, so equal file
		// names in different directories resolve in no fixed order.
		for( String sKey : resourceIds.keySet() )
		{
			s2 = FileHelper.getPathPart( sKey, 12 );
			if( s2.equalsIgnoreCase( key ) )
			{
				val = resourceIds.get( sKey );
				if( val!=null )
				{
					retour = val;
					break;
				}
			}
		}
		return retour;
	}

	public static final Uri getResourceUri( String key )
	{
		Uri retour = null;
		// A registered id gives a Uri from the prefix at index 13, the project's root package and
		// the id; otherwise network URLs, or keys containing the text at index 12 after position
		// 0, are parsed as given, then an existing file yields a file Uri, and anything else gives
		// null.
		int id = getResourceId( key );
		if( id>0 )
		{
			retour = Uri.parse( decodedStrings[13] + WDProjet.getInstance().getPackageRacine() + "" + id );
		}
		else
		{
			if( URLUtil.isNetworkUrl( key ) || key.indexOf( decodedStrings[12] )>0 )
			{
				retour = Uri.parse( key );
			}
			else
			{
				File f = FileHelper.toFile( key );
				if( f.exists() )
				{
					retour = Uri.fromFile( f );
				}
			}
		}
		return retour;
	}

	/**
	 * Permet de récupérer le CRC d'une ressource raw
	 * @param id id de la ressource
	 * @return CRC de la ressource
	 */
	public static final long getRawResourceCrc( int id )
	{
		// An IOException yields 0, so a 0 result can't tell a read failure from a real checksum of
		// 0; a missing id makes openRawResource throw Resources.NotFoundException, which is not
		// caught here.
		long crc = 0L;
		InputStream fis = null;
		try
		{
			CRC32 checksum = new CRC32();
			int nbRead;
			byte[] pData = new byte[4096];
			fis = WDAppManager.getResources().openRawResource(id);
			if( fis!=null )
			{
				// Reads 4096-byte chunks until read returns -1, feeding each into the CRC.
				while( ( nbRead = fis.read(pData) )>=0 )
				{
					checksum.update( pData, 0, nbRead );
				}
				crc = checksum.getValue();
			}
		}
		catch( IOException e )
		{
			crc = 0L;
		}
		finally
		{
			IoUtils.closeQuietly(fis);
		}
		return crc;
	}

	// True when the name contains neither '/' nor '\\'.
	private static final boolean isBareName(String aName)
	{
		return aName.indexOf('/')<0 && aName.indexOf('\\')<0;
	}

	public static final void registerResourceId( String aKey, int id, String aPath )
	{
		// A second registration under the same normalized key replaces the earlier id.
		resourceIds.put( StringUtils.normalize(aKey), new Integer( id ) );
		if( !StringUtils.isEmpty(aPath) )
		{
			try
			{
				// The third argument is always false inside this branch, so an existing file at
				// the destination is kept; extraction errors are logged, not thrown.
				extractResource( aKey, aPath, StringUtils.isEmpty(aPath) );
			} 
			catch( FileException e )
			{
				DebugLog.logError(decodedStrings[3] + aKey, e );
			}
		}
	}

	// Joins bare-name keys with the separator at index 7, in HashMap iteration order; returns an
	// empty string when there are none.
	public static final String getRegisteredNames()
	{
		StringBuilder retour = new StringBuilder();
		String value;
		for( String key : resourceIds.keySet() )
		{
			if( isBareName(key) )
			{
				if( retour.length()>0 )
				{
					retour.append(decodedStrings[7]);
				}
				retour.append(key);				
			}
		}
		value = retour.toString();
		return value;
	}

	public static final void registerTypefaceFiles( String key, String filesList )
	{
		// Each call appends one more file under the normalized key; register files before the
		// first loadTypeface for that key, since loading picks the list's form from its first
		// element.
		if( typefaceCache==null )
			typefaceCache =  new ListMultiMap<String, Object>();
		typefaceCache.add( StringUtils.normalize(key), filesList );
	}

	public static final void extractResource( String resName, String aDestDirPath, boolean forceOverwrite ) throws FileException
	{		
		File destFile;
		// An unregistered name ends in the FileException of the outer else branch; an empty
		// destination makes resName itself the target path.
		int resId = getResourceId( resName );
		if( resId!=-1 )
		{
			InputStream is = null;
			BufferedOutputStream os = null;
			InputStream origInput = null;
			if( aDestDirPath.equals("") )
			{
				aDestDirPath = resName;
			}
			else
			{
				// A '#' triggers root replacement: prefixes are tried in the order default,
				// project, cache, app data, and only the first prefix the path starts with is
				// replaced, by the normalized directory path or an empty string when the directory
				// is null.
				if( aDestDirPath.indexOf('#')>=0 )
				{
					String rootPath; 
					for( int n=0; n<4; n++ )
					{
						String rootKey;
						switch( n )
						{
							case 1:
							{
								rootKey = PROJECT_PATH_PREFIX;
								break;
							}
							case 2:
							{
								rootKey = CACHE_PATH_PREFIX;
								break;
							}
							case 3:
							{
								rootKey = APP_PATH_PREFIX;
								break;
							}
							default:
							{
								rootKey = DEFAULT_PATH_PREFIX;
								break;
							}
						}
						
						if( aDestDirPath.startsWith(rootKey) )
						{
							switch( n )
							{
								case 1:
								{
									destFile = WDAppManager.getProjectDir();
									break;
								}
								case 2:
								{
									destFile = DeviceUtils.getCacheDir();
									break;
								}
								// The configured app-data storage path is used; when it is unset
								// or reading the config throws, a subfolder named by index 4 under
								// the app-data directory is used.
								case 3:
								{
									// Récupération du chemin de l'espace de stockage "donnée application" configuré dans le projet
									String sPathAppData = null;
									try
									{
										sPathAppData = StorageConfig.getInstance().getAppDataPath();
									}
									catch( SourceException e )
									{
										sPathAppData = null;
									}
									if( StringUtils.isEmpty(sPathAppData) )
									{
										// Si aucun chemin n'est spécifié, alors on utilise le répertoire par défaut
										destFile = new File( WDAppManager.getAppDataDir(),decodedStrings[4] );
									}
									else
									{
										destFile = new File( sPathAppData );
									}
									break;
								}
								default:
								{
									destFile = WDAppManager.getDefaultDir();
									break;
								}
							}
							rootPath = (destFile!=null?FileHelper.normalizePath(destFile.getPath()):"");
							aDestDirPath = StringUtils.replace( aDestDirPath, rootKey, rootPath );
							break;
						}
					}
				}
			}
			try
			{
				destFile = FileHelper.toFile( aDestDirPath );
				// An existing directory receives a file named after resName's last path part, and
				// that inner file is overwritten without the forceOverwrite check; an existing
				// plain file is kept unless forceOverwrite is set.
				if( destFile.exists() )
				{
					if( destFile.isDirectory() )
					{
						destFile = new File( destFile, FileHelper.getPathPart(resName,12) );
					}
					else if( !forceOverwrite )
					{
						// Fichier existant et pas d'écrasement demandé : rien à faire
						return;
					}
				}

				// The mkdirs result is ignored; if the folder can't be made, createNewFile or the
				// FileOutputStream throws an IOException, which is reported below.
				File destDir = destFile.getParentFile();
				if( destDir!=null )
				{
					if( !destDir.exists() )
					{
						destDir.mkdirs(); 
					}
				}
				destFile.createNewFile();
				origInput = WDAppManager.getResources().openRawResource(resId);
				is = new BufferedInputStream( origInput );
				os = new BufferedOutputStream( new FileOutputStream(destFile) );

				byte[] bPlatform = new byte[4096];
				int nbReaded =0;
				// Copies until read returns 0 or -1; the buffer is non-empty, so only the end of
				// stream stops the loop.
				while( ( nbReaded = is.read( bPlatform ) )>0 )
				{
					os.write( bPlatform, 0, nbReaded );
				}
				os.flush();
			} 
			catch( IOException e )
			{
				// I/O failures and a missing resource both become a FileException built from the
				// message at index 5 naming the resource.
				throw new FileException( ErrorMessages.getMessage(decodedStrings[5], resName), e.getMessage() );
			}
			catch( Resources.NotFoundException e )
			{
				throw new FileException( ErrorMessages.getMessage(decodedStrings[5], resName), ErrorMessages.getString(decodedStrings[6]) );
			}
			finally
			{
				// Output is closed before input and close errors are swallowed; origInput is
				// closed through its buffered wrapper.
				if( os!=null ){try{
					os.close();
				}catch( IOException e ){}}
				if( is!=null ){try{
					is.close();
				}catch( IOException e ){}}
			}
		}
		else
		{
			throw new FileException( ErrorMessages.getMessage(decodedStrings[5], resName), ErrorMessages.getString(decodedStrings[6]) );
		}
	}

	public static final int extractResources( String key, String aDirPath ) throws FileException
	{
		// Without '*' or '?', the single key is extracted with overwrite and 1 is returned.
		int nbFiles = 1;
		Pattern regex = null;
		boolean bAll = false;
		boolean bWildcard = false;
		if( key.indexOf('*')>=0 || key.indexOf('?')>=0 )
		{
			bAll = key.equals("");
			if( !bAll )
			{
				// The wildcard becomes a case- and Unicode-insensitive regex that each bare
				// registered name must match in full.
				regex = Pattern.compile( StringUtils.wildcardToRegex(key, true), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE );
			}
			bWildcard = true;
		}
		if( bWildcard )
		{
			File destPath = FileHelper.toFile( aDirPath );
			// The target must be a directory, created if missing, or a FileException is thrown
			// before anything is copied.
			if( destPath.exists() && !destPath.isDirectory() )
			{
				throw new FileException( ErrorMessages.getMessage(decodedStrings[2], aDirPath) );
			}
			if( !destPath.exists() )
			{
				if( !destPath.mkdirs() )
				{
					throw new FileException( ErrorMessages.getMessage(decodedStrings[2], aDirPath) );
				}
			}
			nbFiles = 0;
			// Every match is extracted with overwrite, and the count, possibly 0, is returned; a
			// failing extraction stops the loop and keeps files already written.
			for( String resKey : resourceIds.keySet() )
			{
				if( isBareName(resKey) )
				{
					if( bAll )
					{
						extractResource( resKey, aDirPath, true );
						nbFiles++;
					}
					else if( regex!=null && regex.matcher( resKey ).matches() )
					{
						extractResource( resKey, aDirPath, true );
						nbFiles++;
					}
				}
			}
			return nbFiles;
		}
		extractResource( key, aDirPath, true );
		return nbFiles;
	}

	// XORs each char in place with one of five keys chosen by index modulo 5, which alters the
	// caller's array, then interns the result so equal strings share one instance.
	private static String unmask(char[] arr)
	{
		int i = 0;
		for(int len = arr.length; len > i; i++)
		{
			switch(i % 5)
			{
				case 0 :
					arr[i] = (char)(arr[i] ^ '1');
					break;

				case 1 :
					arr[i] = (char)(arr[i] ^ '\017');
					break;

				case 2 :
					arr[i] = (char)(arr[i] ^ '_');
					break;

				case 3 :
					arr[i] = (char)(arr[i] ^ '\007');
					break;

				default:
					arr[i] = (char)(arr[i] ^ 23);
					break;
			}
		}

		String s = new String(arr);
		return s.intern();
	}

	private static char[] toMaskedChars(String s)
	{
		// A one-char input has its char XORed with 23 before unmask; other lengths pass through
		// unchanged.
		char[] arr = s.toCharArray();
		if(arr.length == 1)
			arr[0] = (char)(arr[0] ^ '\027');
		return arr;
	}

}
