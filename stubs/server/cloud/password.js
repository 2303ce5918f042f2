// Replacement for the app's backend (a stand-in): passwords, reset links and transactional authorisation.
const crypto = require('crypto');
const {
  define, aesDecrypt, aesEncrypt, phoneIv, sessionIv, ok, fail, master, findUserByPhone, currentUser,
  sessionToken, randomToken, privateObject,
} = require('./lib');
const { openSession, maskEmail } = require('./session');

const LINK_LIFETIME_MS = 24 * 60 * 60 * 1000;
const userNotFound = () => fail('USER_NOT_FOUND', 'No encontramos una cuenta con ese número');

/** Stores the new password and opens a session with it (Parse Server closes the user's other sessions). */
async function setPassword(user, password, attrs = {}) {
  user.setPassword(password);
  await user.save({ hasPassword: true, shouldResetPassword: false, passwordExpired: false, preventExpiredPassword: false, ...attrs }, master);
  return openSession(user, password);
}

define('createPassword', async ({ password }, req) => {
  const user = await currentUser(req);
  const plain = password && aesDecrypt(password, phoneIv(user.get('username')));
  return plain ? ok(await setPassword(user, plain)) : fail('INVALID_PASSWORD', 'La contraseña no es válida');
});

define('verifyPassword', async ({ password }, req) => {
  const user = await currentUser(req);
  const plain = password && aesDecrypt(password, sessionIv(sessionToken(req)));
  const valid = plain && await Parse.User.verifyPassword(user.get('username'), plain).then(() => true, () => false);
  return valid ? ok(sessionToken(req)) : fail('INVALID_PASSWORD', 'La contraseña es incorrecta');
});

// Reset by email link: the link is written to the log in place of an email.
async function sendPasswordLink(user) {
  const token = randomToken();
  await privateObject('PasswordLink', { phone: user.get('username'), token, used: false }).save(null, master);
  console.log(`Password link for ${user.get('username')}: https://swap.mx/password?token=${token}`);
  return `Te enviamos un correo a ${maskEmail(user.get('email'))} para cambiar tu contraseña`;
}

define('requestResetPassword', async ({ phone }) => {
  const user = await findUserByPhone(phone);
  return user ? ok({ message: await sendPasswordLink(user) }) : userNotFound();
});

define('getPasswordLink', async ({ phone }) => {
  const user = await findUserByPhone(phone);
  if (!user) return userNotFound();
  return ok({ title: 'Revisa tu correo', message: await sendPasswordLink(user), email: maskEmail(user.get('email')) });
});

async function findLink(token, phone) {
  const user = await findUserByPhone(phone);
  const link = user && await new Parse.Query('PasswordLink').equalTo('token', String(token))
    .equalTo('phone', user.get('username')).equalTo('used', false).first(master);
  return link && Date.now() - link.createdAt.getTime() < LINK_LIFETIME_MS ? { user, link } : {};
}
const invalidLink = () => fail('INVALID_LINK', 'El link ya no es válido, solicita uno nuevo');

define('validatePasswordLink', async ({ token, phone }) => ((await findLink(token, phone)).link ? ok(true) : invalidLink()));

define('changePasswordByLink', async ({ token, phone, password }) => {
  const { user, link } = await findLink(token, phone);
  if (!link) return invalidLink();
  const plain = password && aesDecrypt(password, phoneIv(user.get('username')));
  if (!plain) return fail('INVALID_PASSWORD', 'La contraseña no es válida');
  await link.save({ used: true }, master);
  return ok(await setPassword(user, plain));
});

/** A temporary password is mailed (logged); the reply is the new session token, AES with IV objectId + reversed objectId. */
define('generatePassword', async ({ phone }) => {
  const user = await findUserByPhone(phone);
  if (!user) return userNotFound();
  const password = `Pp${crypto.randomInt(100000, 1000000)}${randomToken(2)}`;
  console.log(`Temporary password for ${user.get('username')}: ${password}`);
  const token = await setPassword(user, password, { shouldResetPassword: true });
  return ok(aesEncrypt(token, user.id + [...user.id].reverse().join('')));
});

// Transactional authorisation: the app sends AES(sess, deviceId + transactionalToken + transactionalId).
define('getTransactionalId', async (p, req) => {
  const transactionalId = randomToken();
  await (await currentUser(req)).save({ transactionalId }, master);
  return ok(transactionalId);
});

define('getTransactionalToken', async (p, req) => {
  const transactionalToken = randomToken(8);
  await (await currentUser(req)).save({ transactionalToken }, master);
  return ok(transactionalToken);
});

/** True when token is the app's AES of deviceId + the user's latest transactional token + id. */
function isValidTransactionalSession(user, session, token) {
  const plain = token && aesDecrypt(token, sessionIv(session));
  const [txToken, txId] = [user.get('transactionalToken'), user.get('transactionalId')];
  return !!(plain && txToken && txId && plain.endsWith(txToken + txId));
}

define('verifyTransactionalSession', async ({ token }, req) => {
  const valid = isValidTransactionalSession(await currentUser(req), sessionToken(req), token);
  return valid ? ok(true) : fail('INVALID_TX_TOKEN', 'No pudimos autorizar la operación');
});

module.exports = { isValidTransactionalSession, setPassword };
