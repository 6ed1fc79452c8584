package com.example.zgxnypt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/** The news stand-in on a free port with an article folder of the test's, reached through the proxy setting. */
class NewsStore {
	final File folder;
	final NewsServer server;

	NewsStore() throws IOException {
		folder = Files.createTempDirectory("news").toFile();
		server = new NewsServer(0, folder);
		server.start();
		useProxy(server.port());
	}

	static void useProxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Writes an article and returns its page's URL as the list gives it. */
	String article(String site, int cid, String name, String title, String date, String body, boolean picture)
			throws IOException {
		File dir = new File(folder, site + "/" + cid);
		dir.mkdirs();
		Files.write(new File(dir, name + ".txt").toPath(),
				(title + "\n" + date + "\n" + body + "\n").getBytes(StandardCharsets.UTF_8));
		if (picture) {
			Files.copy(Paths.get("src/main/res/drawable/lun.png"), new File(dir, name + ".png").toPath());
		}
		return "http://203.0.113.10/" + site + "/" + cid + "/" + name + ".html";
	}

	/** Idles the main looper until the condition holds, failing after ten seconds. */
	static void waitFor(BooleanSupplier condition) {
		long deadline = System.nanoTime() + 10_000_000_000L;
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > deadline) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
