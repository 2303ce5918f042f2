// Replacement for the app's backend (a stand-in): transport (JWE-wrapped params), field AES and shared helpers.
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const jose = require('jose');
const settings = require('../settings');

// RSA key pair made once and kept in the data dir; the app encrypts every call's params to its public half.
const keyFile = path.join(settings.dataDir, 'jwe-key.pem');
if (!fs.existsSync(keyFile)) {
  const { privateKey } = crypto.generateKeyPairSync('rsa', { modulusLength: 2048 });
  fs.mkdirSync(settings.dataDir, { recursive: true });
  fs.writeFileSync(keyFile, privateKey.export({ type: 'pkcs8', format: 'pem' }), { mode: 0o600 });
}
const privateKey = crypto.createPrivateKey(fs.readFileSync(keyFile));
const { kty, n, e } = crypto.createPublicKey(privateKey).export({ format: 'jwk' });

Parse.Cloud.define('getJweKey', () => ({ data: { kty, n, e } }));

async function decryptParams(token) {
  if (typeof token !== 'string') throw new Parse.Error(Parse.Error.INVALID_JSON, 'Falta _token');
  try {
    const { plaintext } = await jose.compactDecrypt(token, privateKey, {
      keyManagementAlgorithms: ['RSA-OAEP-256'], contentEncryptionAlgorithms: ['A128CBC-HS256'],
    });
    return JSON.parse(Buffer.from(plaintext).toString('utf8')) || {};
  } catch (err) {
    throw new Parse.Error(Parse.Error.INVALID_JSON, 'Solicitud inválida');
  }
}

/** A cloud function whose params arrive as {"_token": compact JWE}; handler(params, request). */
function define(name, handler) {
  Parse.Cloud.define(name, async (req) => handler(await decryptParams(req.params._token), req));
}

// Field AES of the app: AES/CBC/PKCS5, key = first 16 chars, IV = text cut or right-padded with '0' to 16 chars.
const aesKey = (key) => Buffer.from(String(key).substring(0, 16), 'utf8');
const aesIv = (iv) => Buffer.from((String(iv) + '0'.repeat(16)).substring(0, 16), 'utf8');
function aesEncrypt(text, iv, key = settings.session_encryption_key) {
  const c = crypto.createCipheriv('aes-128-cbc', aesKey(key), aesIv(iv));
  return Buffer.concat([c.update(String(text), 'utf8'), c.final()]).toString('base64');
}
/** Plain text, or null when the text was not encrypted with this IV and key. */
function aesDecrypt(b64, iv, key = settings.session_encryption_key) {
  try {
    const d = crypto.createDecipheriv('aes-128-cbc', aesKey(key), aesIv(iv));
    return Buffer.concat([d.update(Buffer.from(String(b64), 'base64')), d.final()]).toString('utf8');
  } catch (err) {
    return null;
  }
}

const last8 = (phone) => phone.slice(-8);
/** IV of passwords sent before a session exists: last 8 digits of the phone plus their reverse. */
const phoneIv = (phone) => last8(phone) + [...last8(phone)].reverse().join('');
/** IV of fields sent within a session: the session token without its "r:". */
const sessionIv = (token) => String(token).replaceAll('r:', '');

// Result envelopes the app's parsers read (core/ApiResponse.kt, core/ResultParser.kt).
const ok = (data) => ({ success: true, data });
const fail = (code, message) => ({ success: false, error: { code, message } });

/** The last 10 digits of any phone form the app sends ("5512345678", "+5215512345678"). */
const phone10 = (phone) => String(phone || '').replace(/\D/g, '').slice(-10);
const master = { useMasterKey: true };

async function findUserByPhone(phone) {
  return new Parse.Query(Parse.User).equalTo('username', phone10(phone)).first(master);
}

/** The caller's user, fully loaded; Parse Server has already refused an unknown session token. */
async function currentUser(req) {
  if (!req.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Invalid session token');
  return req.user.fetch(master);
}
const sessionToken = (req) => req.user.getSessionToken() || req.headers['x-parse-session-token'];

/** The user's photo, else the placeholder avatar this server serves (public/avatar.png). */
const photoOf = (user) => user.get('urlImageProfile') || new URL('/avatar.png', Parse.serverURL).href;
/** attrs without null or undefined values, which the app sends for fields it lacks. */
const compact = (attrs) => Object.fromEntries(Object.entries(attrs).filter(([, v]) => v != null));
const data = (name) => require(path.join(__dirname, '..', 'data', name));
const randomDigits = (len) => Array.from({ length: len }, () => crypto.randomInt(10)).join('');
const randomToken = (bytes = 16) => crypto.randomBytes(bytes).toString('hex');
/** An object only the master key can read or change. */
const privateObject = (className, attrs) => {
  const obj = new Parse.Object(className, compact(attrs));
  obj.setACL(new Parse.ACL());
  return obj;
};

module.exports = {
  define, aesEncrypt, aesDecrypt, phoneIv, sessionIv, ok, fail, phone10, master, findUserByPhone,
  currentUser, sessionToken, photoOf, compact, data, randomDigits, randomToken, privateObject, settings,
};
