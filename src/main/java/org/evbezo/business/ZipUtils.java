/*
 * Extracts every entry of a zip archive under a destination folder, creating folders as it goes.
 * Entries are written in archive order, and any I/O error ends extraction with only a printed
 * message.
 */
package org.evbezo.business;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** classe pour l'extraction d'une archive zip */
public class ZipUtils {

	/**
	 * Extrait chaque entree de l'archive sous outputDir, en creant ses dossiers
	 * 
	 * @param archive
	 *            archive zip a extraire
	 * @param outputDir
	 *            dossier de destination
	 */
	public void unzipArchive(File archive, File outputDir) {
		try (ZipFile zipFile = new ZipFile(archive)) {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File outputFile = new File(outputDir, entry.getName());
				if (entry.isDirectory()) {
					outputFile.mkdirs();
					continue;
				}
				// Needed because a file entry can come before its folder's entry, or without one.
				outputFile.getParentFile().mkdirs();
				try (InputStream in = zipFile.getInputStream(entry)) {
					// With no copy options, an existing target file raises an IOException, which
					// stops the remaining entries.
					Files.copy(in, outputFile.toPath());
				}
			}
		} catch (IOException e) {
			// As in DBRequest, the error is only printed.
			System.err.println(e.getMessage());
		}
	}
}
