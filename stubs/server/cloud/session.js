// Replacement for the app's backend (a stand-in): phone check, SMS code, log-in, sign-up and device reports.
const {
  define, aesDecrypt, aesEncrypt, phoneIv, sessionIv, ok, fail, phone10, master, findUserByPhone,
  currentUser, compact, randomDigits, randomToken, privateObject, data,
} = require('./lib');
const { isValidCurp } = require('./catalog');

const CODE_LENGTH = 6;
const maskEmail = (email) => (email ? email.replace(/^(.)[^@]*/, '$1****') : undefined);
const userNotFound = () => fail('USER_NOT_FOUND', 'No encontramos una cuenta con ese número');

define('phoneExists', async ({ phone }) => {
  const user = await findUserByPhone(phone);
  if (!user) return userNotFound();
  if (user.get('account') === 'fraudulent') return fail('INVALID_ACCESS', 'Tu cuenta está bloqueada, contacta a soporte');
  return ok({ name: user.get('firstName'), email: maskEmail(user.get('email')) });
});

define('userHasPassword', async ({ phone }) => {
  const user = await findUserByPhone(phone);
  return user ? ok(user.get('hasPassword') === true) : userNotFound();
});

// SMS codes: the code is written to the log in place of an SMS.
define('getVerificationCode', async ({ phone }) => {
  phone = phone10(phone);
  if (phone.length !== 10) return fail('INVALID_PHONE', 'El número no es válido');
  const old = await new Parse.Query('VerificationCode').equalTo('phone', phone).find(master);
  await Parse.Object.destroyAll(old, master);
  const code = randomDigits(CODE_LENGTH);
  await privateObject('VerificationCode', { phone, code }).save(null, master);
  console.log(`SMS code for ${phone}: ${code}`);
  return ok({ codeLength: CODE_LENGTH });
});

define('validateVerificationCode', async ({ phone, code }) => {
  const stored = await new Parse.Query('VerificationCode').equalTo('phone', phone10(phone)).first(master);
  if (!stored || stored.get('code') !== String(code)) return fail('INVALID_CODE', 'El código no es correcto');
  await stored.destroy(master);
  return { success: true };
});

/** Opens a Parse session for the user and returns its r: token. */
async function openSession(user, password) {
  return (await Parse.User.logIn(user.get('username'), password)).getSessionToken();
}

define('logIn', async (p) => {
  const user = p.phone ? await findUserByPhone(p.phone)
    : p.email ? await new Parse.Query(Parse.User).equalTo('email', String(p.email).toLowerCase()).first(master) : undefined;
  if (!user) throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'No encontramos una cuenta con esos datos');
  if (user.get('account') === 'fraudulent') throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Tu cuenta está bloqueada, contacta a soporte');
  const password = p.password && aesDecrypt(p.password, phoneIv(user.get('username')));
  let token;
  try {
    token = password && await openSession(user, password);
  } catch (err) {
    token = null;
  }
  if (!token) throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'La contraseña es incorrecta');
  const { deviceId, osName, osVersion, deviceModel, appVersion } = p;
  await user.save(compact({ deviceId, osName, osVersion, deviceModel, appVersion }), master);
  return token;
});

define('signUpUser', async (p) => {
  const phone = phone10(p.phone);
  if (phone.length !== 10) return fail('INVALID_PHONE', 'El número no es válido');
  if (await findUserByPhone(phone)) return fail('USER_EXISTS', 'Ya existe una cuenta con ese número');
  const password = p.password && aesDecrypt(p.password, phoneIv(phone));
  if (!password) return fail('INVALID_PASSWORD', 'La contraseña no es válida');
  const email = String(p.email || '').trim().toLowerCase();
  if (!email) return fail('INVALID_EMAIL', 'Captura tu correo');
  if (await new Parse.Query(Parse.User).equalTo('email', email).first(master)) return fail('EMAIL_EXISTS', 'El correo ya está registrado');
  const curp = String(p.curp || '').trim().toUpperCase();
  if (curp && await new Parse.Query(Parse.User).equalTo('curp', curp).first(master)) return fail('CURP_EXISTS', 'El CURP ya está registrado');

  const user = new Parse.User({ username: phone, password, email, phone });
  await user.signUp();
  const image = p.imageId ? await new Parse.Query('Image').get(p.imageId, master).catch(() => undefined) : undefined;
  const account = isValidCurp(curp) ? 'trusted' : 'basic';
  const txId = randomToken();
  await user.save(compact({
    firstName: p.firstName, lastName: p.lastName, lastName2: p.lastName2, sex: p.sex, birth: p.birth,
    curp: curp || undefined, state: p.state, stateId: p.stateId, countryId: p.countryId, birthCountryId: p.birthCountryId,
    birthStateId: p.birthStateId, nationalityId: p.nationalityId, isForeign: p.isForeign === true,
    occupation: p.occupation, incomeSource: p.incomeSource, deviceId: p.deviceId, appVersion: p.appVersion, os: p.os,
    latitude: p.latitude, longitude: p.longitude, cid: p.cid,
    facebookId: p.facebookId, fbData: p.fbData,
    hasConfirmedTerms: p.hasConfirmedTerms === true, lastTermsAndConditionsAccepted: p.lastTermsAndConditionsAccepted,
    // The app sends the day of acceptance as dd/MM/yyyy.
    acceptedAt: p.acceptedAt ? new Date(String(p.acceptedAt).split('/').reverse().join('-')) : undefined, acceptedWith: p.acceptedWith, acceptedHash: p.acceptedHash,
    urlImageProfile: image && image.get('high') ? image.get('high').url() : undefined,
    // No mail leaves this machine, so the address counts as verified.
    emailVerified: true,
    hasPassword: true, account, limit: data('config.json').limits[account], balance: 0,
    tag: `${String(p.firstName || 'POCKET').replace(/[^A-Za-z]/g, '').slice(0, 6).toUpperCase()}${randomDigits(4)}`,
    transactionalId: txId,
  }), master);
  const sessionToken = await openSession(user, password);
  return ok({ sessionToken, transactionalId: aesEncrypt(txId, sessionIv(sessionToken)) });
});

define('curpExists', async ({ curp }) => ok({
  exist: !!(await new Parse.Query(Parse.User).equalTo('curp', String(curp || '').trim().toUpperCase()).first(master)),
}));

define('emailExists', async ({ email }) => ok({
  exist: !!(await new Parse.Query(Parse.User).equalTo('email', String(email || '').trim().toLowerCase()).first(master)),
}));

define('setLastSession', async (p, req) => {
  await (await currentUser(req)).save({ lastSession: new Date() }, master);
  return true;
});

/** Logout: the user's installations stop receiving the user's push channel. */
define('removeChannel', async (p, req) => {
  const user = await currentUser(req);
  const channel = `PP${user.id}`;
  const installations = await new Parse.Query(Parse.Installation).containsAll('channels', [channel]).find(master);
  installations.forEach((i) => i.remove('channels', channel));
  await Parse.Object.saveAll(installations, master);
  return true;
});

define('sendPixelDownload', async ({ cid, os }) => {
  await privateObject('DownloadLead', { cid, os }).save(null, master);
  return true;
});

define('sendEvent', async ({ identifier, eventName, body }, req) => {
  let parsed;
  try { parsed = JSON.parse(body); } catch (err) { parsed = { text: body }; }
  await privateObject('AnalyticsEvent', { identifier, eventName, body: parsed, user: req.user }).save(null, master);
  return true;
});

define('registerFirebaseDevice', async ({ deviceId, firebaseToken }) => {
  const device = await new Parse.Query('FirebaseDevice').equalTo('deviceId', deviceId).first(master)
    || privateObject('FirebaseDevice', { deviceId });
  await device.save({ firebaseToken }, master);
  return true;
});

module.exports = { openSession, maskEmail };
