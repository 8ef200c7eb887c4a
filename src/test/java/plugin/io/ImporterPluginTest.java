package plugin.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;

import alvotor.model.ImportedModel;

class ImporterPluginTest {

	static class TextImporter extends ImporterPlugin {
		final List<File> loaded = new ArrayList<>();

		TextImporter () {
			addFilterForExtensions(new String[] {"txt", ".md"}, "Text");
		}

		public boolean isAvailable () { return true; }
		public String getName () { return "Text"; }
		public boolean isMultiFile () { return false; }
		public boolean isFileBased () { return true; }
		public String getFormatName () { return "Text"; }
		public String getTitle () { return "Text"; }

		public ImportedModel loadFile (File file) {
			loaded.add(file);
			return new ImportedModel();
		}
	}

	@Test
	void aPluginRegisteredTwiceIsListedOnce () {
		TextImporter plugin = new TextImporter();
		PluginRegistry.register(plugin);
		PluginRegistry.register(plugin);
		assertEquals(1, Arrays.stream(PluginRegistry.getPlugins()).filter(p -> p == plugin).count());
	}

	@Test
	void filtersAcceptTheAddedExtensionsAndDirectoriesOnly () {
		FileFilter filter = new TextImporter().getFileFilters()[0];
		assertTrue(filter.accept(new File("notes.txt")));
		assertTrue(filter.accept(new File("readme.md")));
		assertTrue(filter.accept(new File(".")));
		assertFalse(filter.accept(new File("model.xml")));
		assertFalse(filter.accept(new File("notestxt")));
	}

	@Test
	void loadTakesTheFirstFileAndHandsNullForNone () {
		TextImporter plugin = new TextImporter();
		File first = new File("a.txt");
		plugin.load(new File[] {first, new File("b.txt")});
		plugin.load(new File[0]);
		assertEquals(Arrays.asList(first, null), plugin.loaded);
	}
}
