// Replacement for the app's backend (a stand-in): profile, email, terms, beneficiaries, CURP, identity (KYC) and locations.
const {
  define, aesDecrypt, sessionIv, ok, fail, master, currentUser, sessionToken, compact, data, randomToken, privateObject,
} = require('./lib');
const { isValidCurp } = require('./catalog');
const { setPassword } = require('./password');

const termsVersion = () => String(data('config.json').app.termsAndConditions.version);
const EMAIL = /^[^\s@]+@[^\s@]+\.[^\s@]+$/;
const ZIP = /^\d{5}$/;
const refuse = (message) => new Parse.Error(Parse.Error.SCRIPT_FAILED, message);

/** The getUserInfo fields that open the terms blocker: terms count as confirmed only for the current version. */
function blockerFields(user) {
  const confirmed = user.get('hasConfirmedTerms') === true && String(user.get('lastTermsAndConditionsAccepted')) === termsVersion();
  return { hasConfirmedTerms: confirmed, isMandatoryTerms: !confirmed };
}

/** The stored address in the shape getUserInfo's location items have. */
const address = (p) => compact({
  zipCode: p.codigoPostal, street: p.calle, externalNumber: p.numExterior, internalNumber: p.numInterior,
  neighborhood: p.colonia, municipalityName: p.municipalityName, municipalityId: p.municipalityId,
  stateName: p.stateName, stateId: p.stateId, countryName: p.countryname || p.countryName || 'México', countryId: p.countryId,
});

async function saveImage(base64, documentType, user) {
  const file = await new Parse.File(`${documentType || 'image'}.png`, { base64: String(base64) }).save(master);
  return privateObject('Image', { high: file, typeDocument: documentType, user }).save(null, master);
}

define('updateProfile', async (p, req) => {
  const user = await currentUser(req);
  const email = String(p.email || '').trim().toLowerCase();
  if (email && !EMAIL.test(email)) throw refuse('El correo no tiene un formato correcto');
  if (email && email !== user.get('email')
    && await new Parse.Query(Parse.User).equalTo('email', email).notEqualTo('objectId', user.id).first(master)) {
    throw refuse('El correo ya está registrado');
  }
  if (p.hasLocation === 'true' && !ZIP.test(String(p.codigoPostal || ''))) throw refuse('El código postal debe tener 5 dígitos');
  const attrs = {
    firstName: p.firstName, lastName: p.lastName, lastName2: p.lastName2, sex: p.sex, state: p.state, birth: p.birth,
    occupation: p.occupation, incomeSource: p.incomeSource, email: email || undefined,
    address: p.hasLocation === 'true' ? address(p) : undefined,
  };
  if (p.curp && !user.get('curp') && isValidCurp(String(p.curp).toUpperCase())) attrs.curp = String(p.curp).toUpperCase();
  if (p.imageProfile) attrs.urlImageProfile = (await saveImage(p.imageProfile, 'PROFILE', user)).get('high').url();
  await user.save(compact(attrs), master);
  return true;
});

// Email verification: the link is written to the log in place of an email; verifyEmail is its target.
async function sendEmailVerification(user) {
  const token = randomToken();
  await privateObject('EmailVerification', { user, email: user.get('email'), token }).save(null, master);
  console.log(`Email verification for ${user.get('email')}: POST /parse/functions/verifyEmail {"token":"${token}"}`);
}

define('changeEmail', async ({ email }, req) => {
  const user = await currentUser(req);
  email = String(email || '').trim().toLowerCase();
  if (!EMAIL.test(email)) return fail('INVALID_EMAIL', 'El correo no tiene un formato correcto');
  if (await new Parse.Query(Parse.User).equalTo('email', email).notEqualTo('objectId', user.id).first(master)) {
    return fail('EMAIL_EXISTS', 'El correo ya está registrado');
  }
  await user.save({ email, emailVerified: false }, master);
  await sendEmailVerification(user);
  return ok({ title: 'Ya casi', message: `Te enviamos un correo a ${email} para verificarlo` });
});

define('resendEmailVerification', async (p, req) => {
  await sendEmailVerification(await currentUser(req));
  return ok(true);
});

define('isEmailVerified', async (p, req) => ok((await currentUser(req)).get('emailVerified') === true));

Parse.Cloud.define('verifyEmail', async ({ params }) => {
  const link = await new Parse.Query('EmailVerification').equalTo('token', String(params.token)).include('user').first(master);
  if (!link || link.get('user').get('email') !== link.get('email')) throw refuse('El link ya no es válido');
  await link.get('user').save({ emailVerified: true }, master);
  await link.destroy(master);
  return true;
});

define('changePassword', async ({ oldPassword, newPassword }, req) => {
  const user = await currentUser(req);
  const [old, plain] = [oldPassword, newPassword].map((v) => v && aesDecrypt(v, sessionIv(sessionToken(req))));
  const valid = old && await Parse.User.verifyPassword(user.get('username'), old).then(() => true, () => false);
  if (!valid) return fail('INVALID_PASSWORD', 'La contraseña actual es incorrecta');
  if (!plain) return fail('INVALID_PASSWORD', 'La contraseña no es válida');
  return ok(await setPassword(user, plain));
});

define('acceptTerms', async ({ acceptedHash, lastTermsAndConditionsAccepted }, req) => {
  const user = await currentUser(req);
  await user.save({
    hasConfirmedTerms: true, lastTermsAndConditionsAccepted: String(lastTermsAndConditionsAccepted),
    acceptedHash, acceptedAt: new Date(),
  }, master);
  return true;
});

// Beneficiaries: the whole list is replaced on each save; percentages must add up to 100.
const BENEFICIARY_FIELDS = ['firstName', 'lastName', 'lastName2', 'birthDate', 'percentage', 'address'];

define('setBeneficiaries', async ({ beneficiaries }, req) => {
  const user = await currentUser(req);
  const list = Array.isArray(beneficiaries) ? beneficiaries : [];
  const total = list.reduce((sum, b) => sum + Number(b.percentage || 0), 0);
  if (!list.length || total !== 100) return fail('INVALID_PERCENTAGE', 'El porcentaje total debe ser 100%');
  if (list.some((b) => !b.firstName || !b.lastName || !b.birthDate || !b.address || !ZIP.test(String(b.address.zipCode)))) {
    return fail('INVALID_BENEFICIARY', 'Completa los datos de tus beneficiarios');
  }
  const old = await new Parse.Query('Beneficiary').equalTo('user', user).find(master);
  await Parse.Object.destroyAll(old, master);
  await Parse.Object.saveAll(list.map((b) => privateObject('Beneficiary', {
    user, ...Object.fromEntries(BENEFICIARY_FIELDS.map((k) => [k, k === 'percentage' ? Number(b[k]) : b[k]])),
  })), master);
  await user.save({ needSetBeneficiaries: false }, master);
  return ok('Tus beneficiarios se guardaron correctamente');
});

define('getBeneficiaries', async (p, req) => {
  const stored = await new Parse.Query('Beneficiary').equalTo('user', await currentUser(req)).ascending('createdAt').find(master);
  return ok(stored.map((b) => Object.fromEntries(BENEFICIARY_FIELDS.map((k) => [k, b.get(k)]))));
});

define('saveCurp', async ({ curp }, req) => {
  const user = await currentUser(req);
  curp = String(curp || '').trim().toUpperCase();
  if (!isValidCurp(curp)) return fail('INVALID_CURP', 'El CURP no es válido');
  if (await new Parse.Query(Parse.User).equalTo('curp', curp).notEqualTo('objectId', user.id).first(master)) {
    return fail('CURP_EXISTS', 'El CURP ya está registrado');
  }
  await user.save({ curp }, master);
  return ok('Tu CURP se guardó correctamente');
});

// Identity: the uploaded photos (Image objects, see uploadImageBase64 in payment.js) are kept per user and type;
// saveIdentity sends the account to review.
define('uploadDocument', async ({ imageId, typeDocument }, req) => {
  const user = await currentUser(req);
  const image = await new Parse.Query('Image').get(String(imageId), master).catch(() => undefined);
  if (!image || !image.get('high')) return fail('IMAGE_NOT_FOUND', 'No se ha podido subir tu foto, por favor intenta más tarde.');
  const old = await new Parse.Query('IdentityDocument').equalTo('user', user).equalTo('typeDocument', typeDocument).find(master);
  await Parse.Object.destroyAll(old, master);
  await privateObject('IdentityDocument', { user, image, typeDocument, url: image.get('high').url() }).save(null, master);
  return ok({});
});

define('saveIdentity', async ({ curp, claveElector }, req) => {
  const user = await currentUser(req);
  curp = String(curp || '').trim().toUpperCase();
  if (curp && !isValidCurp(curp)) return fail('INVALID_CURP', 'El CURP no es válido');
  const documents = await new Parse.Query('IdentityDocument').equalTo('user', user).count(master);
  if (!documents) return fail('NO_DOCUMENTS', 'Primero toma las fotos de tu identificación');
  await user.save(compact({
    curp: curp || undefined, claveElector: claveElector || undefined,
    account: user.get('account') === 'basic' ? 'in_review' : undefined,
  }), master);
  return ok(true);
});

define('createLocation', async (p, req) => {
  const user = await currentUser(req);
  if (user.get('address')) return fail('LOCATION_EXISTS', 'Ya tienes una dirección registrada');
  if (!ZIP.test(String(p.codigoPostal || ''))) return fail('INVALID_ZIP_CODE', 'El código postal debe tener 5 dígitos');
  await user.save({ address: address(p) }, master);
  return ok(true);
});

define('updateLocation', async (p, req) => {
  if (!ZIP.test(String(p.codigoPostal || ''))) return fail('INVALID_ZIP_CODE', 'El código postal debe tener 5 dígitos');
  await (await currentUser(req)).save({ address: address(p) }, master);
  return ok(true);
});

define('registerKycAnnual', async ({ incomeSource, occupation, address: a = {}, electoralId }, req) => {
  const user = await currentUser(req);
  if (a.zipCode && !ZIP.test(String(a.zipCode))) return fail('INVALID_ZIP_CODE', 'El código postal debe tener 5 dígitos');
  await user.save(compact({
    incomeSource: incomeSource || undefined, occupation: occupation || undefined, claveElector: electoralId || undefined, kycVisible: false, kycMandatory: false, kycRenewedAt: new Date(),
    address: a.zipCode ? { ...(user.get('address') || {}), ...compact({
      street: a.street, externalNumber: a.externalNumber, internalNumber: a.interiorNumber, neighborhood: a.neighborhood, zipCode: a.zipCode,
    }) } : undefined,
  }), master);
  return ok(true);
});

module.exports = { blockerFields };
