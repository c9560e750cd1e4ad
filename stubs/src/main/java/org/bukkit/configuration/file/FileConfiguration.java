// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemoryConfiguration;

/**
 * Saves saveToString output as UTF-8 after making missing parent folders; loads a file as UTF-8,
 * or any reader, whole into one string for loadFromString, closing the reader even on failure.
 */
public abstract class FileConfiguration extends MemoryConfiguration {
    public FileConfiguration() {}

    public void save(File file) throws IOException {
        if (file == null) throw new IllegalArgumentException("File cannot be null");
        File parent = file.getCanonicalFile().getParentFile();
        if (parent != null) parent.mkdirs();
        String data = saveToString();
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
        try {
            writer.write(data);
        } finally {
            writer.close();
        }
    }

    public abstract String saveToString();

    public void load(File file) throws FileNotFoundException, IOException, InvalidConfigurationException {
        if (file == null) throw new IllegalArgumentException("File cannot be null");
        load(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
    }

    public void load(Reader reader) throws IOException, InvalidConfigurationException {
        StringBuilder sb = new StringBuilder();
        try {
            char[] buf = new char[4096];
            for (int n; (n = reader.read(buf)) > 0; ) sb.append(buf, 0, n);
        } finally {
            reader.close();
        }
        loadFromString(sb.toString());
    }

    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    protected abstract String buildHeader();

    @Override
    public FileConfigurationOptions options() {
        if (options == null) options = new FileConfigurationOptions(this);
        return (FileConfigurationOptions) options;
    }
}
