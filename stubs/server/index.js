// Replacement for the app's backend (a stand-in): Parse Server on PostgreSQL with the app's cloud code.
const path = require('path');
const fs = require('fs');
const express = require('express');
const { ParseServer } = require('parse-server');
const FileSystemAdapter = require('@parse/fs-files-adapter');
const settings = require('./settings');

const port = Number(process.env.PORT || 1337);
fs.mkdirSync(settings.dataDir, { recursive: true });
process.chdir(settings.dataDir); // uploaded files go to <data dir>/files

const server = new ParseServer({
  appId: settings.parse_app_id,
  clientKey: settings.parse_client_key,
  restAPIKey: settings.parse_api_key,
  masterKey: settings.masterKey,
  databaseURI: process.env.DATABASE_URI || 'postgres://postgres@127.0.0.1:5433/pocketpay',
  serverURL: `http://127.0.0.1:${port}/parse`,
  publicServerURL: `http://127.0.0.1:${port}/parse`,
  cloud: path.join(__dirname, 'cloud', 'main.js'),
  filesAdapter: new FileSystemAdapter(),
  directAccess: true,
  encodeParseObjectInCloudFunction: true,
  enableInsecureAuthAdapters: false,
  databaseOptions: { allowPublicExplain: false },
  logLevels: { cloudFunctionSuccess: 'silent' },
  allowClientClassCreation: true,
  enforcePrivateUsers: true,
});

// Fields the cloud code queries before anything has stored them (PostgreSQL refuses unknown columns).
const QUERIED_FIELDS = {
  _User: { curp: 'String' }, _Installation: { user: '_User' },
  transaction: { payerId: 'String', receiverId: 'String', receiverGroupId: 'String', payerGroupId: 'String', status: 'String' },
  Card: { user: '_User', fingerprint: 'String' }, Account: { user: '_User', clabe: 'String' }, SwapCard: { user: '_User', pan: 'String' },
  Recipient: { user: '_User' }, KeyboardPin: { user: '_User' }, DeviceNonce: { user: '_User', nonce: 'String', used: 'Boolean' },
};
async function ensureFields() {
  for (const [className, fields] of Object.entries(QUERIED_FIELDS)) {
    const schema = new Parse.Schema(className);
    const existing = await schema.get().catch(() => null);
    const missing = Object.entries(fields).filter(([name]) => !existing || !existing.fields[name]);
    if (!missing.length) continue;
    missing.forEach(([name, type]) => (type.startsWith('_') ? schema.addPointer(name, type) : schema.addField(name, type)));
    await (existing ? schema.update() : schema.save());
  }
}

async function main() {
  await server.start();
  const app = express();
  app.use('/parse', server.app); // also routes cloud code's Parse calls straight to the server (directAccess)
  app.use(express.static(path.join(__dirname, 'public'))); // the help pages of the app's page_* settings, the placeholder avatar
  await ensureFields();
  // Parse config (GET config) that the app reads through ParseConfig.get()
  await Parse.Config.save(require('./data/config.json').parse, {}, { useMasterKey: true });
  app.listen(port, '127.0.0.1', () => console.log(`PocketPay local server at http://127.0.0.1:${port}/parse`));
}

main().catch((e) => { console.error(e); process.exit(1); });
