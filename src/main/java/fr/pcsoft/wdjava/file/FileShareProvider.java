package fr.pcsoft.wdjava.file;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands a file to another application as a content URI, which it reads with the read grant of the intent: from
 * Android 7 a file URI may not leave the application.
 */
public class FileShareProvider extends ContentProvider
{
	/** The content URI of a file (the manifest names the authority "PACKAGE.fichiers"). */
	public static Uri getUri(File fichier)
	{
		return new Uri.Builder().scheme("content").authority(WDAppManager.getContext().getPackageName() + ".fichiers").path(fichier.getAbsolutePath()).build();
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		return FileHelper.getMimeType(new File(uri.getPath()));
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
	{
		return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
