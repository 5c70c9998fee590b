package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import pl.edu.sybeto.ceon.commons.analysis.tools.content.ContentFiles.Part;

public class ContentFilesTest {

    @Test(expected = UnsupportedOperationException.class)
    public void noPartsGiveImmutableEmptyList() {
        assertTrue(new ContentFiles(new Part[0]).getFiles().isEmpty());
        List<Part> files = new ContentFiles().getFiles();
        assertTrue(files.isEmpty());
        files.add(new Part());
    }

    @Test
    public void partsGiveViewWritingThroughToArray() {
        Part[] parts = { new Part("application/pdf", new byte[] { 1, 2 }) };
        List<Part> files = new ContentFiles(parts).getFiles();
        assertEquals("application/pdf", files.get(0).getMimeType());
        Part text = new Part("text/plain", new byte[] { 3 });
        files.set(0, text);
        assertSame(text, parts[0]);
    }

}
