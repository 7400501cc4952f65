/*
 * Gives string-in, string-out helpers for MD5 hex digests, RSA with PKCS#1 padding, AES in CBC
 * mode and SHA1withRSA signature checks. Keys come as Base64 text and the private generators
 * rebuild them as X.509 public or PKCS#8 private keys. Ciphertext and signatures are passed as
 * Base64. Each public method catches its exceptions and prints the stack trace. It then returns
 * null, or false for verify.
 */
package com.briletec.utils

import android.util.Base64

import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoManager {
    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
    private const val DIGEST = "MD5"

    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    /**
     * Hashes the UTF-8 bytes of original and writes each of the 16 digest bytes as two lowercase
     * hex characters, giving 32 characters.
     */
    fun md5(original: String) = try {
        val md = MessageDigest.getInstance(DIGEST)
        md.update(original.toByteArray())
        val messageDigest = md.digest()
        val hexString = StringBuilder()
        messageDigest.forEach {
            // Masking with 0xFF maps signed bytes to 0–255. Byte -1 gives "ff", and byte 10 gives
            // "a", which the loop pads to "0a".
            var h = Integer.toHexString(0xFF and it.toInt())
            while (h.length < 2) h = "0$h"
            hexString.append(h)
        }
        hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        null
    }

    fun encryptRSA(value: String, publicKey: String) =
            try {
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, generatePublicKey(publicKey))

                // Base64.DEFAULT wraps the output in lines that end with newlines. decryptRSA
                // decodes with the same flag.
                Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.DEFAULT)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }

    fun decryptRSA(encodedString: String, privateKey: String) =
            try {
                val dataArray = Base64.decode(encodedString, Base64.DEFAULT)
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.DECRYPT_MODE, generatePrivateKey(privateKey))

                String(cipher.doFinal(dataArray))
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }

    fun encrypt(value: String, key: String, iv: String) =
            try {
                // The key and iv strings are used as raw UTF-8 bytes. The key must encode to 16,
                // 24 or 32 bytes and the iv to 16 bytes, or init throws and the method returns
                // null.
                val keySpec = SecretKeySpec(key.toByteArray(), ALGORITHM)
                val ivSpec = IvParameterSpec(iv.toByteArray())
                val cipher = Cipher.getInstance(TRANSFORMATION)
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

                // Padding fills the data out to 16-byte blocks. A 20-byte value becomes 32 bytes
                // of ciphertext, which is 44 Base64 characters.
                Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.DEFAULT)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }

    fun decrypt(value: String, key: String, iv: String) =
            try {
                val keySpec = SecretKeySpec(key.toByteArray(), ALGORITHM)
                val ivSpec = IvParameterSpec(iv.toByteArray())
                val cipher = Cipher.getInstance(TRANSFORMATION)
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

                // The value is Base64-decoded before decryption. A wrong key or iv can fail the
                // padding check in doFinal, and that failure becomes null.
                String(cipher.doFinal(Base64.decode(value.toByteArray(), Base64.DEFAULT)))
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }

    fun verify(base64PublicKey: String, signedData: String, signature: String) =
            if (signedData.isEmpty() || base64PublicKey.isEmpty() || signature.isEmpty()) {
                false
            } else try {
                verify(generatePublicKey(base64PublicKey), signedData, signature)
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
        return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun generatePrivateKey(encodedPublicKey: String): PrivateKey {
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
        return keyFactory.generatePrivate(PKCS8EncodedKeySpec(decodedKey))
    }

    @Throws(
            NoSuchAlgorithmException::class,
            InvalidKeyException::class,
            SignatureException::class)
    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM)
        signatureAlgorithm.initVerify(publicKey)
        signatureAlgorithm.update(signedData.toByteArray())
        // The signature is Base64-decoded, then checked against the UTF-8 bytes of signedData.
        return signatureAlgorithm.verify(Base64.decode(signature, Base64.DEFAULT))
    }
}
