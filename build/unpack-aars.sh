#!/usr/bin/env bash
# Explode every AAR that maven-dependency-plugin copied to $AAR_DIR/<artifactId>.aar into
# $AAR_DIR/<artifactId>/ (classes.jar, res/, R.txt, AndroidManifest.xml, libs/).
# Runs in the parent (aggregator) project, so all-classes.jar exists before the app module, which
# names it as a system-scoped dependency, is resolved.
set -euo pipefail
: "${AAR_DIR:?}"
shopt -s nullglob
n=0
for aar in "$AAR_DIR"/*.aar; do
  d="${aar%.aar}"
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] || { echo "ERROR: $aar has no classes.jar" >&2; exit 1; }
    touch "$d/.unpacked"; n=$((n+1))
  fi
done
# one jar with the classes of every AAR (and the jars some carry in libs/): the app module's
# class path names only this file
if [ "$n" -gt 0 ] || [ ! -f "$AAR_DIR/all-classes.jar" ]; then
  m="$AAR_DIR/.merged"; rm -rf "$m" "$AAR_DIR/all-classes.jar"; mkdir -p "$m"
  for d in "$AAR_DIR"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do unzip -q -o "$j" -d "$m" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'; done
  done
  (cd "$m" && jar cf "$AAR_DIR/all-classes.jar" .)
  rm -rf "$m"
fi
echo "unpack-aars: $n AARs unpacked into $AAR_DIR"
