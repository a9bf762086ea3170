/*
 * Loads two encrypted word tries off the main thread and publishes them through WordListHolder.
 * doInBackground takes an app path as its first String parameter and builds a NativeBridge from
 * it. It derives one key per asset and passes each asset name with its key to
 * loadEncryptedDictionary, which reads, decrypts and deserializes the Trie. A failed load leaves
 * null in the holder rather than throwing.
 */
package com.solbebex.mikeherasimov.nouncraft;

import android.content.Context;
import android.os.AsyncTask;

import com.dorvara.app.core.dictionary.SerializedTree;
import com.dorvara.app.core.dictionary.Trie;
import com.solbebex.mikeherasimov.nouncraft.state.WordListHolder;
import com.solbebex.mikeherasimov.nouncraft.ui.NativeBridge;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.io.IoUtils;

/**
 * This background task requests that the 2 dictionary word files are decrypted and loaded into memory.
 */
public final class AssetLoadTask extends AsyncTask {
    /**
     * Overwritten by each constructor, so it refers to the most recently created task.
     */
    public static AssetLoadTask instance;

    private Context context;

    /**
     * Instantiate a new AssetLoadTask.
     *
     * @param context the context whose assets are read.
     */
    public AssetLoadTask(Context context) {
        instance = this;
        this.context = context;
    }

    /**
     * Reads the whole asset into memory and decrypts it in a single doFinal call before the Trie
     * reads its state from an object stream; any I/O, class or crypto failure is printed and
     * yields null.
     */
    private Trie loadEncryptedDictionary(String dictionary, SecretKey key) {
        InputStream in = null;

        try {
            in = context.getAssets().open(dictionary);
            new DictionaryReader();
            Trie trie = new Trie(new SerializedTree());
            byte[] cipherBytes = IoUtils.toByteArray(in);
            Cipher cipher = Cipher.getInstance(NativeBridge.getAlgorithm());
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] clearBytes = cipher.doFinal(cipherBytes);
            ByteArrayInputStream clearBuffer = new ByteArrayInputStream(clearBytes);
            trie.readExternal(new ObjectInputStream(clearBuffer));
            return trie;
        } catch (IOException | ClassNotFoundException | GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Stays null when opening the asset threw, so there is nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        final String appPath = ((String[]) params)[0];
        NativeBridge bridge = new NativeBridge(appPath);
        // Each asset gets its own key from bridge.value, built for the same algorithm name the
        // cipher is created with.
        WordListHolder.INSTANCE.dictionary = loadEncryptedDictionary(appPath + "/dictionary.jpg", new SecretKeySpec(bridge.dictionaryKey(bridge.value), NativeBridge.getAlgorithm()));
        WordListHolder.INSTANCE.prefixes = loadEncryptedDictionary(appPath + "/prefixal.jpg", new SecretKeySpec(bridge.prefixalKey(bridge.value), NativeBridge.getAlgorithm()));
        return null;
    }
}
