/*
 * The two-argument encrypt and decrypt get a cipher from createCipher and fail with CIPHER_NULL
 * when it is null, then hand over to the three-argument forms. Those convert through the
 * BytesTransformer and pass the bytes to decode, which cuts them into RSA-sized blocks. The block
 * sizes come from the AsymmetricKeystoreManager: getMaxEncryptByteSize for plaintext and
 * getMaxDecryptBytes for ciphertext.
 */
package kz.landavo.starbanking.cipher.ciphers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import kz.landavo.starbanking.cipher.AsymmetricKeystoreManager;
import kz.landavo.starbanking.cipher.BytesTransformer;
import kz.landavo.starbanking.cipher.EncryptionException;
import kz.landavo.starbanking.cipher.SecurityCipher;

/**
 * RSA with the key store key pair of one alias: the public key encrypts and the private key
 * decrypts, block by block within the manager's byte limits. The output is Base64.
 */
public class RsaSecurityCipher implements SecurityCipher {
    protected final AsymmetricKeystoreManager asymmetricKeystoreManager;
    protected final String alias;

    public RsaSecurityCipher(AsymmetricKeystoreManager asymmetricKeystoreManager, String alias) {
        this.asymmetricKeystoreManager = asymmetricKeystoreManager;
        this.alias = alias;
    }

    /**
     * Null when the transformation or the key can't be had.
     */
    @Override
    public Cipher createCipher(int opmode) {
        try {
            Cipher cipher = Cipher.getInstance(asymmetricKeystoreManager.getCypherTransformations());
            if (opmode == CIPHER_ENCRYPT) {
                // The public key is taken from the certificate stored with the private key entry,
                // so encryption and decryption use one pair; with BaseAsymmetricKeystore,
                // getPrivateKey creates that pair when the alias is missing.
                cipher.init(Cipher.ENCRYPT_MODE, asymmetricKeystoreManager.getPrivateKey(alias).getCertificate().getPublicKey());
            } else {
                cipher.init(Cipher.DECRYPT_MODE, asymmetricKeystoreManager.getPrivateKey(alias).getPrivateKey());
            }
            return cipher;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public <T> T encrypt(T input, BytesTransformer<T> transformer) throws EncryptionException {
        Cipher cipher = createCipher(CIPHER_ENCRYPT);
        if (cipher == null) {
            throw EncryptionException.create(EncryptionException.CIPHER_NULL);
        }
        return encrypt(input, transformer, cipher);
    }

    @Override
    public <T> T encrypt(T input, BytesTransformer<T> transformer, Cipher cipher) throws EncryptionException {
        try {
            // Plaintext is cut into pieces that fit one padded block; with a 2048-bit key and
            // PKCS#1 that is 245 bytes, so 500 bytes go as 245, 245 and 10 and come out as three
            // 256-byte blocks, 768 bytes before Base64.
            byte[] encrypted = decode(cipher, transformer.toBytes(input), asymmetricKeystoreManager.getMaxEncryptByteSize());
            return transformer.fromBytes(android.util.Base64.encode(encrypted, android.util.Base64.DEFAULT));
        } catch (BadPaddingException | IllegalBlockSizeException | IOException | OutOfMemoryError e) {
            throw EncryptionException.create(EncryptionException.FAILED_ENCRYPT, e);
        }
    }

    @Override
    public <T> T decrypt(T input, BytesTransformer<T> transformer) throws EncryptionException {
        Cipher cipher = createCipher(CIPHER_DECRYPT);
        if (cipher == null) {
            throw EncryptionException.create(EncryptionException.CIPHER_NULL);
        }
        return decrypt(input, transformer, cipher);
    }

    @Override
    public <T> T decrypt(T input, BytesTransformer<T> transformer, Cipher cipher) throws EncryptionException {
        try {
            byte[] data = android.util.Base64.decode(transformer.toBytes(input), android.util.Base64.DEFAULT);
            // Ciphertext is cut at the full block size, 256 bytes for 2048 bits, so the 768 bytes
            // of the example decrypt block by block back to 245 + 245 + 10 = 500 bytes; the cuts
            // line up only because every encrypted block has exactly that size.
            return transformer.fromBytes(decode(cipher, data, asymmetricKeystoreManager.getMaxDecryptBytes()));
        } catch (BadPaddingException | IllegalBlockSizeException | IOException | OutOfMemoryError e) {
            throw EncryptionException.create(EncryptionException.FAILED_DECRYPT, e);
        }
    }

    /**
     * Runs the cipher over the data in blocks of at most blockSize bytes and joins the results.
     */
    protected byte[] decode(Cipher cipher, byte[] data, int blockSize) throws BadPaddingException, IllegalBlockSizeException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each doFinal finishes one block and resets the cipher to its initialised state, which
        // lets one cipher serve the whole loop; empty data gives an empty result.
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
